package com.pritera.teach.moneygrabgame;

import static com.pritera.teach.TestSupport.connect;
import static com.pritera.teach.TestSupport.reader;
import static com.pritera.teach.TestSupport.startDaemon;
import static com.pritera.teach.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MoneyGrabGameTest {
  // the server's ends of the players' sockets, kept from being collected and closed:
  // a client window that loses the server ends its program, here the tests' own
  private static Vector serversEnds;

  @Test
  public void theFirstClickOnTheCoinWinsTheRound() throws Exception {
    // The server accepts connections on 5002 before playGame runs.
    final Server server = new Server();
    // a player of our own, then a client window; the rounds start once both are in
    Socket player = connect(5002);
    BufferedReader in = reader(player);
    PrintWriter out = new PrintWriter(player.getOutputStream(), true);
    final Client client = new Client("Money Grab Game");
    client.initialize();
    waitUntil("both players are connected", () -> server.connectedClients.size() == 2);
    // Kept in the static field so the server's ends stay reachable after the test.
    serversEnds = (Vector) server.connectedClients.clone();
    startDaemon(server::playGame);

    assertEquals("Welcome to Money Grab Game.", in.readLine());
    // A line whose text is not checked.
    in.readLine();
    assertTrue(in.readLine().matches("Players: \\S+ \\(\\$0\\) \\S+ \\(\\$0\\) "));
    String get = in.readLine();
    assertTrue(get.startsWith("Get: "));
    String[] xy = get.substring(5).split(", ");
    final Point coin = new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
    waitUntil("the client's coin moves", () -> client.coin.getLocation().equals(coin));
    assertTrue(client.players.getText().startsWith("Players: "));

    out.println("Got: one, two"); // not a place: no win, and the round goes on
    // One pixel off the coin's place, so not a win.
    out.println("Got: " + (coin.x + 1) + ", " + coin.y);
    // The click runs on the event dispatch thread, as Swing requires.
    SwingUtilities.invokeAndWait(() -> client.coin.doClick());
    assertTrue(in.readLine().startsWith("Winner: "));
    waitUntil("the client shows the winner",
              () -> client.lastWinner.getText().startsWith("Last winner: "));
    // the client that pressed the coin scored, our player did not
    assertTrue(in.readLine().matches("Players: \\S+ \\(\\$0\\) \\S+ \\(\\$1\\) "));

    // once all of a round's players have left, the next player gets a round of their own
    client.socket.shutdownOutput();
    player.close();
    BufferedReader next = reader(connect(5002));
    assertEquals("Welcome to Money Grab Game.", next.readLine());
    next.readLine();
    // Only the new player is listed, with a score of 0.
    assertTrue(next.readLine().matches("Players: \\S+ \\(\\$0\\) "));
    client.dispose();
  }
}
