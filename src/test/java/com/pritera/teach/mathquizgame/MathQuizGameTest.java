/*
 * Plays one round against the quiz server over its socket. main runs in a daemon thread and the
 * test connects as the only client. It answers wrong, then with a non-integer, then correctly, and
 * reads the score that the next round announces.
 */
package com.pritera.teach.mathquizgame;

import static com.pritera.teach.TestSupport.connect;
import static com.pritera.teach.TestSupport.reader;
import static com.pritera.teach.TestSupport.startDaemon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

public class MathQuizGameTest {
  @Test
  public void aRightAnswerWinsTheRoundAndAWrongOneRepeatsTheQuestion() throws Exception {
    startDaemon(() -> MathQuizGame.main(null));
    Socket socket = connect(ClientAccepter.SERVER_PORT);
    BufferedReader in = reader(socket);
    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);

    assertEquals("Welcome to Math Quiz Game.", in.readLine());
    assertEquals("You will join the next round.", in.readLine());
    assertEquals("", in.readLine());
    // \S+ is the client's name and (0) its score before any round.
    assertTrue(in.readLine().matches("Playing clients: \\S+ \\(0\\) "));
    String question = in.readLine();
    // A question reads like "6 * 7 = ?", so removing " = ?" and splitting on " * " leaves the two
    // factors.
    String[] factors = question.replace(" = ?", "").split(" \\* ");
    int answer = Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]);

    out.println(answer + 1);
    assertEquals("Wrong", in.readLine());
    assertEquals(question, in.readLine());
    out.println("six");
    // No question follows the prompt: the next line sent is taken as the answer.
    assertEquals("Please enter an integer.", in.readLine());
    out.println(answer);
    assertTrue(in.readLine().startsWith("Round won by "));

    // the next round shows the score: -5 for the wrong answer, +10 for the right one
    assertEquals("", in.readLine());
    assertTrue(in.readLine().matches("Playing clients: \\S+ \\(5\\) "));
    socket.close();
  }
}
