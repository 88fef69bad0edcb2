/*
 * Shows a white 400 by 400 window and draws on it whatever a socket client on port 2000 sends as
 * serialized objects. A Color changes the pen and a Shape is outlined, until the string "exit"
 * arrives. Clients are served one at a time on the main thread, each with its own graphics context
 * and object stream. Deserialization is limited to a small set of drawing classes.
 */
package com.pritera.teach.net;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DrawingServer extends JPanel {

  public static void main(String[] args) throws Exception {    
    JFrame mainFrame = new JFrame("Drawing Server");
    DrawingServer drawingServer = new DrawingServer();
    mainFrame.setContentPane(drawingServer);
    mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    mainFrame.pack();
    mainFrame.setLocation(50, 50);
    mainFrame.setVisible(true);
    // This call blocks for the life of the program, serving connections on the main thread.
    drawingServer.processConnections();
  }
  
  public DrawingServer() throws IOException {
    setBackground(Color.white);
    setLayout(null);
    setPreferredSize(new Dimension(400, 400));
  }
  
  private void processConnections() throws IOException {
    ServerSocket serverSocket = null;
    boolean listening = true;
    try {
      serverSocket = new ServerSocket(2000);
    }
    catch (IOException e) {
      e.printStackTrace();
      // Without the listening socket there is nothing to serve, so the program exits.
      System.exit(-1);
    }
    while (listening) {
      Socket client = serverSocket.accept(); // Wait for a connection
      // Drawing goes straight onto the panel's on-screen graphics, which needs the frame already
      // showing, as main ensures. The context is disposed once the client is done.
      Graphics2D g2 = (Graphics2D)getGraphics();
      // Process drawing requests from the client
      try {
        ObjectInputStream ois 
          = new ObjectInputStream(client.getInputStream()) {
              @Override
              protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
                // Every class descriptor in the stream passes through here, so anything outside
                // the allowed drawing types is rejected before it is loaded. Strings are read
                // without a class descriptor, which lets "exit" through.
                if (!isDrawingClass(desc.getName())) {
                  throw new InvalidClassException(desc.getName(),
                                                  "Unexpected class");
                }
                return super.resolveClass(desc);
              }
            };

        boolean processCommands = true; // Process commands until exit is received
        while (processCommands) {
          // Read object from client
          Object obj = ois.readObject(); 
          // "exit" is matched ignoring case; any other string or object type is read and ignored.
          if((obj instanceof String) &&
             ((String)obj).equalsIgnoreCase("exit")) { 
            processCommands = false;
          }
          else if(obj instanceof Color) {
            g2.setColor((Color)obj); // Set the color
          }
          else if(obj instanceof Shape) {
            // Draw the shape
            Shape shp = (Shape)obj;
            g2.draw(shp);
          }
        }
      }
      catch (Exception e) {
        // A read error, a closed stream or a rejected class ends only this client's session. The
        // finally block closes it, and the server waits for the next connection.
        e.printStackTrace();
      }
      finally {
        g2.dispose();
        client.close(); // Close the client connection
      }
    }
    serverSocket.close();        
  }

  /**
   * Allows the colour and shape classes that drawing needs, everything in java.awt.geom, and
   * one-dimensional primitive arrays. Those array names are two characters long, such as "[I" for
   * int[], the type of Polygon's coordinate fields.
   */
  private static boolean isDrawingClass(String name) {
    return name.equals("java.awt.Color")
        || name.equals("java.awt.Rectangle")
        || name.equals("java.awt.Polygon")
        || name.startsWith("java.awt.geom.")
        || (name.length() == 2 && name.charAt(0) == '[');
  }
}
