/*
 * Helpers shared by the game tests. They walk a component tree to find components by type or name,
 * read private fields by reflection, poll a condition for up to ten seconds, and start and reach
 * socket servers. startDaemon runs a server's main in a daemon thread, so it cannot keep the JVM
 * alive after the tests. connect then retries until that server listens, and reader wraps the
 * socket for readLine.
 */
package com.pritera.teach;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests of the games share: finding components, waiting, and servers' sockets. */
public class TestSupport {
  /**
   * Searches depth first: each match comes before the matches inside it, and a match that is
   * itself a container is searched as well, so nested matches are returned too.
   */
  public static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(find((Container) c, type));
      }
    }
    return found;
  }

  /**
   * Returns the first match, in find's depth-first order, whose name equals name; if none does, it
   * fails the test with an AssertionError.
   */
  public static <T extends Component> T named(Container container, String name, Class<T> type) {
    for (T c : find(container, type)) {
      if (name.equals(c.getName())) {
        return c;
      }
    }
    throw new AssertionError("no component named " + name);
  }

  /** Reads a private field that the program keeps to itself. */
  public static Object field(Object owner, String name) throws Exception {
    // getDeclaredField looks only in the object's runtime class, not in its superclasses; any
    // other name throws NoSuchFieldException.
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
    // Polls every 20 ms for at most 10 s of wall-clock time; the condition runs on the calling
    // thread, not on the Swing event thread.
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(20);
    }
    fail("timed out waiting until " + what);
  }

  /** Starts a server's main once, in a daemon thread. */
  public static Thread startDaemon(Runnable main) {
    Thread t = new Thread(main);
    t.setDaemon(true);
    t.start();
    return t;
  }

  /** Connects to a server on this machine, waiting for it to listen. */
  public static Socket connect(int port) throws InterruptedException {
    // Up to 500 tries 20 ms apart, about 10 s, because the server thread may not have bound its
    // port yet. The 10 s read timeout makes a silent server fail readLine with
    // SocketTimeoutException instead of hanging the test.
    for (int tries = 0; tries < 500; tries++) {
      try {
        Socket socket = new Socket("localhost", port);
        socket.setSoTimeout(10000);
        return socket;
      } catch (IOException notYet) {
        Thread.sleep(20);
      }
    }
    throw new AssertionError("nothing listens on port " + port);
  }

  public static BufferedReader reader(Socket socket) throws IOException {
    // Decodes with the platform default charset.
    return new BufferedReader(new InputStreamReader(socket.getInputStream()));
  }
}
