package com.pritera.teach.mathquizgame;

import com.pritera.teach.sockutil.ConnectedClient;

import java.io.IOException;
import java.net.Socket;

// **==========================================================================
public class Player extends ConnectedClient {
  /** Whether the player is currently playing. */
  public boolean playing = false;

  /** Player's current score. */
  public int score = 0;

  /**
   * Creates a player for the connected client socket.
   * 
   * @param socket
   * @throws IOException
   */
  // **====================
  public Player(Socket socket) throws IOException {
    // A new player starts with playing false and score 0, so it is not asked or polled until the
    // next round marks it.
    super(socket);
  }

}
