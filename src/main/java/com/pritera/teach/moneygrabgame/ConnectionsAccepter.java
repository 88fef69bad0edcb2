/*
 * Runs a background thread that accepts game clients on port 5002 and appends each one, wrapped as
 * a Player, to a vector shared with the game loop. Each newcomer is greeted at once but only takes
 * part from the next round, when the server marks every listed player as playing.
 */
package com.pritera.teach.moneygrabgame;

import com.pritera.teach.sockutil.ConnectedClient;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public class ConnectionsAccepter extends Thread {
  Vector /* of Player */ connectedClients;
  final int portNumber = 5002;
  
  /**
   * The vector is shared, not copied: the server's round loop reads and removes from the same
   * object while this thread adds to it.
   */
  public ConnectionsAccepter(Vector aConnectedClientsVector) {
    connectedClients = aConnectedClientsVector;
  }
  
  protected void addNewClient(Socket client) throws IOException {
    ConnectedClient connectedClient = new Player(client);
    try {
      // A failure while greeting is only printed; the client is still added below.
      connectedClient.getOut().println("Welcome to Money Grab Game.");
      connectedClient.getOut().println("You will join the next round of exciting multiplay action.");
     } catch (Exception e) {
       System.out.println(e);
     }
    connectedClients.addElement(connectedClient);    
  }

  @Override
  public void run() {
    try {     
      ServerSocket serverSocket = new ServerSocket(portNumber); 
      while (true) { // Loop indefinitely waiting for new client connections         
        System.out.println("AcceptConnectionThread waiting for connection");
        Socket client = serverSocket.accept(); 
        System.out.println("AcceptConnectionThread accepted a connection from " 
                           + client.getInetAddress().getHostName());
        try {
          // An IOException here, such as one from building the Player, drops just this connection,
          // and the loop keeps accepting.
          addNewClient(client);
        } catch (IOException e) { // only this client is lost
          System.out.println(e);
        }
      }
    } catch (Exception e) {  // Handle exceptions
      // Reached if the server socket cannot be opened or accept fails; the thread then ends and no
      // further clients can join.
      System.out.println(e);     
    }
  }
}
