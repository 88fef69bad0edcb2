/*
 * Starts the drawing server once for the whole class and finds its window by title. It judges what
 * is drawn by capturing the screen with Robot and counting non-white pixels. One test runs the
 * command client and waits for over 1000 drawn pixels. The other sends a serialized ArrayList and
 * expects the server to report that it refuses the class. Robot needs a real display, so these
 * tests cannot run headless.
 */
package com.pritera.teach.net;

import static com.pritera.teach.TestSupport.connect;
import static com.pritera.teach.TestSupport.startDaemon;
import static com.pritera.teach.TestSupport.waitUntil;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class DrawingServerTest {
  private static JFrame window;
  private static Robot robot;

  @BeforeClass
  public static void startServer() throws Exception {
    startDaemon(() -> {
      try {
        DrawingServer.main(null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    connect(2000).close(); // it listens once its window is up
    for (Frame f : Frame.getFrames()) {
      if ("Drawing Server".equals(f.getTitle())) {
        window = (JFrame) f;
      }
    }
    robot = new Robot();
    // Baseline: the window must be blank before any client draws.
    waitUntil("the window is painted white", () -> drawnPixels() == 0);
  }

  private static int drawnPixels() {
    // where main places the window: with no window manager, the window itself may
    // keep the place it had before, and its location on screen is then off
    Point corner = SwingUtilities.convertPoint(window.getContentPane(), 0, 0, window);
    corner.translate(50, 50);
    Rectangle area = new Rectangle(corner, window.getContentPane().getSize());
    BufferedImage screen = robot.createScreenCapture(area);
    int drawn = 0;
    for (int y = 0; y < screen.getHeight(); y++) {
      for (int x = 0; x < screen.getWidth(); x++) {
        // Masks off alpha and counts every pixel that is not pure white.
        if ((screen.getRGB(x, y) & 0xffffff) != 0xffffff) {
          drawn++;
        }
      }
    }
    return drawn;
  }

  @Test
  public void theClientsRectanglesAreDrawn() throws Exception {
    // The client's main runs on this thread, so the wait starts only after it returns.
    DrawCommanderClient.main(null);
    waitUntil("rectangles show", () -> drawnPixels() > 1000);
  }

  @Test
  public void anyOtherClassIsRefused() throws Exception {
    PrintStream err = System.err;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The server reports the refusal from its own thread, so stderr is swapped to capture it and
    // restored in finally.
    System.setErr(new PrintStream(printed, true));
    try (Socket socket = connect(2000)) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bytes);
      // A standard serialization stream of an ArrayList; the server's read fails with an
      // InvalidClassException that names the class.
      oos.writeObject(new ArrayList<Object>());
      oos.flush();
      // in one write: the server closes the connection once it has refused the class
      socket.getOutputStream().write(bytes.toByteArray());
      waitUntil("the server refuses it", () -> printed.toString().contains(
          "InvalidClassException: java.util.ArrayList; Unexpected class"));
    } finally {
      System.setErr(err);
    }
  }
}
