package com.pritera.teach.net;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Sends 100 random color and rectangle pairs to the drawing server on port 2000 as serialized
 * objects, then "exit".
 */
public class DrawCommanderClient {

  public static void main(String[] args) {
    try {
      Socket socket = new Socket("localhost", 2000);
      ObjectOutputStream oos 
        = new ObjectOutputStream(socket.getOutputStream());
      for (int n = 1; n <= 100; n++) {
        // Send the server a new color
        oos.writeObject(new Color((float)Math.random(),
                                  (float)Math.random(),
                                  (float)Math.random()));
        // Send the server a new rectangle to draw
        oos.writeObject(new Rectangle((int)(Math.random()*300),
                                      (int)(Math.random()*300), 
                                      20, 30));
      }
      oos.writeObject("exit"); // Tells the server to stop when it sees this
      oos.close();
      socket.close();
    }
    catch (Exception e) {e.printStackTrace();}
  }

}
