/*
 * Runs the coin game loop. While any client is connected it plays rounds: each picks a random coin
 * position, sends it with the player list to every participant, then polls their sockets until one
 * reports the exact position or none is left playing. Connections arrive on a separate accepter
 * thread that appends to the shared connectedClients vector. Each round sends messages in the
 * order Players, Get, then Winner.
 */
package com.pritera.teach.moneygrabgame;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class Server {
  
  // Instance variables
  Vector /* of Player */ connectedClients = new Vector();
  protected boolean playInProgress = false;
  protected boolean roundWon = false;
  /**
   * Host names with scores, for example "host ($2) ", rebuilt each round.
   */
  protected String playingClients = "";
  String currentCoordinates = "";
  String roundWinner = "";
  final int scoreCorrectAnswerPoints = 1;
  /**
   * The current round's coin position, set by playRound before any answer is checked.
   */
  int coinX,coinY;
  
  /**
   * Starting the accepter in the constructor lets clients connect before playGame begins.
   */
  public Server() {
    ConnectionsAccepter connectionsAccepter 
      = new ConnectionsAccepter(connectedClients);
    connectionsAccepter.start();
  }
  
  protected void announceWinner() {
    // Every connected client hears the winner, including those who joined after the round started.
    Enumeration en = connectedClients.elements();
    while (en.hasMoreElements()) {
      Player player = (Player)en.nextElement();
      player.getOut().println("Winner: " + roundWinner);
    }
  }
  
  protected void collectResponsesUntilWin() {
    roundWon = false;
    boolean anyPlaying = true;
    while (!roundWon && anyPlaying) {
      // Listen for client responses; only the first correct one will be recorded
      anyPlaying = false;
      // Iterating a clone lets players be removed from the shared vector inside the loop without
      // disturbing the enumeration.
      Enumeration en = ((Vector) connectedClients.clone()).elements();
      while (en.hasMoreElements()) {
        Player player = (Player)en.nextElement();
        try {
          int numBytes = player.numBytesAvailable();
          // A negative count is taken to mean the connection has closed, so the player is dropped
          // from the vector.
          if (numBytes < 0) // the player has left the game
            connectedClients.removeElement(player);
          else if (player.playing) {
            // Clients that joined mid-round are not yet marked playing, so they neither keep the
            // loop alive nor have their input read.
            anyPlaying = true;
            // Reading only when bytes are available keeps readLine from blocking the whole loop on
            // one silent player.
            if (numBytes > 0)
              getAndProcessClientResponse(player);
          }
        }
        catch (IOException ex) {
          System.out.println(ex);
        }
      }
      // Take a short break to allow other threads to execute their tasks
      try {
        // Sleeping between polling passes keeps the loop from spinning at full speed.
        Thread.sleep(10);
      } catch (InterruptedException ex) {
        System.out.println(ex);
      }
    }
  }
  
  protected void deliverQuestionToPlayingClients() {
      Enumeration en = connectedClients.elements();
      while (en.hasMoreElements()) {
        Player player = (Player)en.nextElement();
        if (player.playing) {
          player.getOut().println("Players: " + playingClients);
          player.getOut().println("Get: " + currentCoordinates); 
        }
      }
  }
  
  protected void getAndProcessClientResponse(Player player)
    throws IOException {
    
    String clientResponse = player.getIn().readLine();
    
    System.out.println("Client " + player.getHostName() 
                       + " has responded: " + clientResponse);     
    
    // Players later in the same polling pass may still be read after a win; this check keeps their
    // answers from scoring.
    if (!roundWon) {
      String gotKeyword = "Got: ";
      if (clientResponse.startsWith(gotKeyword)) {
        if (responseIsCorrect(clientResponse.substring(gotKeyword.length()))) {
          roundWinner = player.getHostName();
          roundWon = true;
          ++player.score;
        }
      }
    }    
  }
  
  /**
   * Marks every connected client as playing, including any that joined since the last round, and
   * builds the list text. For example, two players with 0 and 2 wins give "hostA ($0) hostB ($2)
   * ".
   */
  protected void listAndMarkClientsAsReady() {
    playingClients = "";
    Enumeration enumMarkReady = connectedClients.elements();
    while (enumMarkReady.hasMoreElements()) {
      Player player = (Player)enumMarkReady.nextElement();
      playingClients += player.getHostName() + " ($" 
                     + Integer.toString(player.score) + ") ";
      player.playing = true;
    }    
  }

  public static void main(String[] args) {
    new Server().playGame();
  }
  
  protected void playGame() {
    while (true) {
      // With no clients, the loop just waits half a second and checks again.
      if (!connectedClients.isEmpty()) {
        playRound();
      }
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {}
    }    
  }
    
  protected void playRound() {
    System.out.println("Starting a round");
    playInProgress = true;
    // Get the coordinates for the next coin
    coinX = (int) (Math.random()*400);
    coinY = (int) (Math.random()*300);
    // For example, coinX 123 and coinY 45 give "123, 45", the same format clients parse and echo
    // back.
    currentCoordinates = String.valueOf(coinX) + ", " + String.valueOf(coinY);
    // Find information on all connected clients
    listAndMarkClientsAsReady();
    // Send question to all playing clients
    deliverQuestionToPlayingClients();
    // Collect responses until there is a winner
    collectResponsesUntilWin();
    playInProgress = false;
    // roundWon stays false when the loop ended because no participant was left.
    if (roundWon) // not when all the round's players have left
      announceWinner();
  }
  
  /**
   * Parses "x, y" the same way the client does and checks both parts against the coin. "123, 45"
   * is correct only when coinX is 123 and coinY is 45; a missing separator or a non-numeric part
   * gives false.
   */
  protected boolean responseIsCorrect(String clientResponsePart) {
    boolean correct = false;
    final String commaAndSpace = ", ";
    final int commaAndSpaceLength = commaAndSpace.length();
    int sepIndex = clientResponsePart.indexOf(commaAndSpace);
    if (sepIndex >= 0) {
      String x = clientResponsePart.substring(0, sepIndex);
      String y = clientResponsePart.substring(sepIndex + commaAndSpaceLength,
                                              clientResponsePart.length());
      try {
        if (Integer.parseInt(x) == coinX  &&
            Integer.parseInt(y) == coinY)
          correct = true;
      } catch (NumberFormatException notACoordinate) {}
    }    
    return correct;
  }
    
}
