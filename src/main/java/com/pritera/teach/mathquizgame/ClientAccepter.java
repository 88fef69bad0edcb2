package com.pritera.teach.mathquizgame;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collection;

/** The thread that accepts the clients as they connect. */
class ClientAccepter extends Thread {
  // the port to listen for clients on
  public static final int SERVER_PORT = 5001;

  // the collection to add the players to
  private final Collection<Player> players;

  // the socket the clients will connect on
  private final ServerSocket serverSocket;

  /** The constructor. Start this. */
  public ClientAccepter(Collection<Player> players) throws IOException {
    this.players = players;

    // The port is bound here, so a port already in use throws from the constructor before start()
    // is called.
    serverSocket = new ServerSocket(SERVER_PORT);
  }

  /**
   * This will add the new client who's connected.
   * 
   * @param socket the client socket.
   * 
   * @throws IOException
   */
  private void addNewClient(Socket socket) throws IOException {
    Player client = new Player(socket);
    client.getOut().println("Welcome to Math Quiz Game.");
    client.getOut().println("You will join the next round.");
    // The welcome text is sent before the add, so the player is visible to the game only once it
    // is fully set up. With the game's synchronized list, this waits while a round holds the
    // players lock.
    players.add(client);
  }

  /** Accepts clients until an error occurs. Call this in a thread via the Thread start method. */
  @Override
  public void run() {
    try {
      System.out.println("ClientAccepter listening for connections");

      while (true) {
        System.out.println("ClientAccepter waiting for connection");
        // accept blocks until a client connects. An exception here leaves the loop, and no further
        // clients can join.
        Socket client = serverSocket.accept();
        System.out.println(
            "ClientAccepter accepted a connection from " + client.getInetAddress().getHostName());

        try {
          addNewClient(client);
        } catch (IOException e) { // only this client is lost
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Get the internet address of the server.
   * 
   * @return the address.
   */
  public InetAddress getInetAddress() {
    // new ServerSocket(port) binds to all local addresses, so this is the wildcard address rather
    // than a reachable host name.
    return serverSocket.getInetAddress();
  }
}
