/*
 * Runs the play-game server's main in a daemon thread on port 8000 and checks one session. The
 * server sends a welcome line, answers "SHOOT" but not "run", and its thread ends after "quit".
 */
package com.pritera.teach.playgameserver;

import static com.pritera.teach.TestSupport.connect;
import static com.pritera.teach.TestSupport.reader;
import static com.pritera.teach.TestSupport.startDaemon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

public class ServerTest {
  @Test
  public void welcomesAnswersShootAndEndsOnQuit() throws Exception {
    Thread server = startDaemon(() -> Server.main(null));
    Socket socket = connect(8000);
    BufferedReader in = reader(socket);
    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);

    assertEquals("Welcome", in.readLine());
    out.println("run");
    out.println("SHOOT");
    assertEquals("You shot a monster", in.readLine());
    out.println("quit");
    // Waits at most 5 s; if the thread is still alive after that, the test fails.
    server.join(5000);
    assertFalse(server.isAlive());
    socket.close();
  }
}
