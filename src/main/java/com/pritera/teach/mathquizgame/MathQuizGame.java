package com.pritera.teach.mathquizgame;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 
 *         Game for kids: simple math questions are delivered to all connected
 *         clients. Correct answers get +10 points, wrong answers get -5 points
 * 
 *         This version uses two threads: one to accept connections and a second
 *         to manage the connected clients.
 *
 */
// **==========================================================================
public class MathQuizGame {
  /**
   * Single calls lock the list, but iterating does not. Every loop below therefore sits in
   * synchronized (players), because ClientAccepter adds from its own thread.
   */
  private final List<Player> players = Collections.synchronizedList(new ArrayList<Player>());
  private boolean roundWon = false;
  private String playingClients = "";
  private String currentProblem = "";
  private int currentAnswer;

  private String roundWinner = "";

  /** Points added to the score for a correct answer. */
  private static final int SCORE_CORRECT_ANSWER_POINTS = 10;

  /**
   * Points taken from the score for a wrong answer.
   */
  private static final int SCORE_WRONG_ANSWER_PENALTY = 5;

  /**
   * The entry point for the server. Starts the client accepter thread and then handles the round
   * processing.
   * 
   * @param args command line arguments.
   */
  // **----------------------------------------------------------------------
  public static void main(String[] args) {
    try {
      new MathQuizGame().playGame();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Instantiates the client accepter thread and displays informative text.
   * 
   * @throws IOException
   */
  // **==================
  public MathQuizGame() throws IOException {
    final ClientAccepter clientAccepter = new ClientAccepter(players);
    // The port is already bound by the ClientAccepter constructor, so a bind failure reaches main
    // as an IOException.
    clientAccepter.start();
    System.out.println("Server ready. Clients can telnet to " + InetAddress.getLocalHost()
        + " port " + ClientAccepter.SERVER_PORT);
  }

  /** Processes rounds. Never returns. */
  private void playGame() {
    while (true) {
      // The list is checked once per second. A round starts only when at least one player is
      // connected.
      if (!players.isEmpty()) {
        playRound();
      }
      try {
        Thread.sleep(1 * 1000);
      } catch (InterruptedException e) {
        // ignored
      }
    }
  }

  /**
   * Run a round.
   */
  private void playRound() {
    System.out.println("Starting a round");

    // factor1 is 0..49 and factor2 is 0..9, so answers range from 0 to 441. For example, 12 * 7 =
    // 84.
    final int factor1 = (int) (Math.random() * 50);
    final int factor2 = (int) (Math.random() * 10);
    currentProblem = String.valueOf(factor1) + " * " + String.valueOf(factor2) + " = ?";
    currentAnswer = factor1 * factor2;

    // Players must be marked before delivery, because only playing players get the question and
    // are polled.
    listAndMarkClientsAsReady();
    deliverQuestionToPlayingClients();
    collectResponsesUntilWin();
    if (roundWon) { // not when all the round's players have left
      announceWinner();
    }
  }

  /**
   * Set up to play by listing all the clients in the playingClients string.
   */
  private void listAndMarkClientsAsReady() {
    playingClients = "";
    synchronized (players) {
      for (Player player : players) {
        // Each entry looks like "host (score) ", with a trailing space.
        playingClients += player.getHostName() + " (" + Integer.toString(player.score) + ") ";
        player.playing = true;
      }
    }
  }

  /**
   * Send current problem to all playing clients.
   */
  private void deliverQuestionToPlayingClients() {
    synchronized (players) {
      for (Player player : players) {
        if (player.playing) {
          System.out.println("Writing to client");
          final PrintWriter out = player.getOut();
          out.println("");
          out.println("Playing clients: " + playingClients);
          out.println(currentProblem);
        } // end if
      } // end for
    } // end synchronized block
  }

  /**
   * Collect responses from the current clients. Runs until someone "wins", or until all the
   * round's players have left.
   */
  private void collectResponsesUntilWin() {
    roundWon = false;
    boolean anyPlaying = true;
    // A pass polls every player and then sleeps 10 ms. The loop stops once someone wins or no
    // playing player remains.
    while (!roundWon && anyPlaying) {
      anyPlaying = false;
      synchronized (players) {
        for (Iterator<Player> it = players.iterator(); it.hasNext();) {
          final Player player = it.next();
          final int numBytes = player.numBytesAvailable();
          if (numBytes < 0) {
            // A negative byte count means the connection is gone. Removing through the iterator
            // avoids ConcurrentModificationException.
            it.remove(); // the player has left the game
          } else if (player.playing) {
            anyPlaying = true;
            // A line is read only when input is waiting, so quiet players are passed over.
            if (numBytes > 0) {
              getAndProcessClientResponse(player);
            }
          }
        } // end for
      }

      try {
        Thread.sleep(10);
      } catch (InterruptedException ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Declare the winner to all playing clients.
   */
  private void announceWinner() {
    synchronized (players) {
      for (Player player : players) {
        // This goes to every player in the list, including those who joined during the round.
        player.getOut().println("Round won by " + roundWinner);
      }
    }
  }

  /**
   * Process the response from a client.
   * 
   * @param player one of the connected clients.
   */
  // **----------------------------------------------------------------------
  private void getAndProcessClientResponse(Player player) {
    try {
      final String clientResponse = player.getIn().readLine();
      System.out.println(
          "Client " + player.getHostName() + " has responded: " + clientResponse);

      // An earlier player in the same pass may already have won.
      if (roundWon) {
        player.getOut().println("Too late.");
      } else {
        // Process the result to see if it's right...
        try {
          // Surrounding spaces or a null line throw NumberFormatException, which costs no points.
          final int responseAsInt = Integer.parseInt(clientResponse);
          if (responseAsInt == currentAnswer) {
            // record the winner; the message is sent by announceWinner
            roundWinner = player.getHostName();
            roundWon = true;
            // Scores can go negative. For example, one right answer and three wrong ones give 10 -
            // 15 = -5.
            player.score += SCORE_CORRECT_ANSWER_POINTS;
          } else {
            player.getOut().println("Wrong");
            player.score -= SCORE_WRONG_ANSWER_PENALTY;
            // The question is resent so the player can try again. Each extra wrong try costs
            // another 5.
            player.getOut().println(currentProblem);
          }
        } catch (NumberFormatException n) {
          player.getOut().println("Please enter an integer.");
        }
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
