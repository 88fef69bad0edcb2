/*
 * Runs a Swing window for one player of the coin game: it shows a clickable coin, a player list
 * and the last winner, and talks to a server on this machine using a line-based text protocol.
 * initialize builds the window and then starts a thread that connects and reads server lines. Each
 * line is handed to the event thread, which moves the coin or updates the labels. Clicking the
 * coin sends its position back to the server.
 */
package com.pritera.teach.moneygrabgame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class Client extends JFrame implements Runnable, ActionListener {
  
  // Instance variables
  protected PrintWriter serverOut;
  /**
   * serverIn is read only by the socket thread, while serverOut is written on the event thread
   * when the coin is clicked; both exist only after initializeServerConnection has run.
   */
  protected BufferedReader serverIn;
  protected InputStream serverInputStream;
  Socket socket;
  /**
   * Must match the port the game server listens on, which ConnectionsAccepter also sets to 5002.
   */
  final int serverPortNumber = 5002;
  Thread socketThread;
  JPanel cPane;
  JPanel playPanel = new JPanel();
  JButton coin;
  JLabel lastWinner = new JLabel("");
  JTextArea players = new JTextArea("");
    
  public Client(String title) {
    super(title);
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    // Reports the coin's current position, for example "Got: 123, 45". The coin was placed at
    // exactly the coordinates the server sent, so a click echoes them back for the server to
    // compare with its own position.
    serverOut.println("Got: " + coin.getX() + ", " + coin.getY());
  }
  
  public void initialize() {
    cPane = (JPanel)this.getContentPane();
    
    initializeCoin();
 
    // The server picks x below 400 and y below 300, so adding the coin's own size keeps the whole
    // button inside the panel at any chosen spot.
    playPanel.setPreferredSize(new Dimension(400 + coin.getWidth(), 
                                             300 + coin.getHeight()));
    // A null layout lets setLocation place the coin at absolute pixel positions.
    playPanel.setLayout(null);
    playPanel.add(coin);
    cPane.add(playPanel, BorderLayout.CENTER);
    
    players.setText(" ");
    players.setLineWrap(true);
    players.setEditable(false);
    cPane.add(players, BorderLayout.NORTH);
    
    lastWinner.setText(" ");
    cPane.add(lastWinner, BorderLayout.SOUTH);
        
    pack();
    show();
 
    // The connection is opened on this separate thread, so the window appears before connecting
    // and blocking reads never stall the event thread.
    socketThread = new Thread(this);
    socketThread.start();
  }

  protected void initializeCoin() {
    // Load an image and create a coin JButton from it
    ClassLoader cl = this.getClass().getClassLoader();
    ImageIcon coinIcon = new ImageIcon(
      cl.getResource("com/pritera/teach/moneygrabgame/coin.gif"));
    coin = new JButton(coinIcon);
    // With no layout manager the button has no size until one is set here.
    coin.setSize(coin.getPreferredSize());
    coin.addActionListener(this);
    coin.setLocation(10, 10);
  }
  
  protected void initializeServerConnection()
    throws UnknownHostException, IOException {

    socket = new Socket("127.0.0.1", serverPortNumber);
    serverInputStream = socket.getInputStream();
    serverIn = new BufferedReader(new InputStreamReader(serverInputStream));
    serverOut = new PrintWriter(socket.getOutputStream(), true);
  }
  
  public static void main(String[] args) {
    Client client = new Client("Money Grab Game");
    client.initialize();
  }
  
  /**
   * Splits an "x, y" payload at the first comma-space. For example, "123, 45" gives sepIndex 3, x
   * "123" and y "45". Input without the separator is ignored, and a non-numeric part makes
   * parseInt throw.
   */
  protected void positionCoin(String serverMessagePart) {
    final String commaAndSpace = ", ";
    final int commaAndSpaceLength = commaAndSpace.length();
    int sepIndex = serverMessagePart.indexOf(commaAndSpace);
    if (sepIndex >= 0) {
      String x = serverMessagePart.substring(0, sepIndex);
      String y = serverMessagePart.substring(sepIndex + commaAndSpaceLength,
                                             serverMessagePart.length());
      coin.setLocation(Integer.parseInt(x), Integer.parseInt(y));
      cPane.repaint();
    }    
  }
  
  protected void processServerMessage(String serverMessage) { 
    System.out.println(serverMessage);
    String getKeyword = "Get: ";
    String winnerKeyword = "Winner: ";
    String playersKeyword = "Players: ";
    // Keywords are checked in the order Get, Winner, Players, and only the first one found in the
    // line is handled. The payload is taken as everything after the keyword's length, so the
    // keyword is expected at the start. Unrecognised lines are only printed.
    if (serverMessage.indexOf(getKeyword) >= 0) {
      positionCoin(serverMessage.substring(getKeyword.length()));           
    } else if (serverMessage.indexOf(winnerKeyword) >= 0) {
      lastWinner.setText("Last winner: " + serverMessage.substring(winnerKeyword.length()));
    } else if (serverMessage.indexOf(playersKeyword) >= 0) {
      players.setText("Players: " + serverMessage.substring(playersKeyword.length()));
    }
  }
  
  // Thread's run method
  @Override
  public void run() {
    try {
      initializeServerConnection();
      while (true) { // Continue to operate indefinitely; 
        // readLine blocks until a whole line arrives from the server.
        String serverMessage = serverIn.readLine();
        // invokeAndWait runs the handling on the Swing event thread and waits for it, so messages
        // reach the UI one at a time and in arrival order.
        SwingUtilities.invokeAndWait(() -> processServerMessage(serverMessage));
      }
    } catch (Exception e) {  // Handle exceptions
      // Any failure ends the whole program. This includes a lost connection and an exception
      // thrown while a message is handled on the event thread.
      System.out.println(e);  
      System.exit(0);
    }
  
  }
  
}
