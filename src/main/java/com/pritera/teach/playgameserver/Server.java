/*
 * Accepts a single TCP client on port 8000 and sends it a greeting. It then prints each line the
 * client sends to standard output until the client sends quit or disconnects, and it answers shoot
 * with a reply.
 */
package com.pritera.teach.playgameserver;

import com.pritera.teach.sockutil.ConnectedClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;

public class Server {

  public static void main(String[] args) {
    try {
      ServerSocket listener = new ServerSocket(8000);
      ConnectedClient client = new ConnectedClient(listener.accept());
      PrintWriter out = client.getOut();
      BufferedReader in = client.getIn();

      out.println("Welcome");
      String clientLine;
      while ((clientLine = in.readLine()) != null) {
        // Checked before printing, so quit in any letter case ends the loop without being logged.
        if (clientLine.equalsIgnoreCase("quit")) {
          break;
        }
        System.out.println("Client said " + clientLine);
        if (clientLine.equalsIgnoreCase("shoot")) {
          out.println("You shot a monster");
        }
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
