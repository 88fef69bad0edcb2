/*
 * Adds two things to a connected socket client: a flag for taking part in the current round and a
 * count of rounds won.
 */
package com.pritera.teach.moneygrabgame;

import com.pritera.teach.sockutil.ConnectedClient;

import java.io.IOException;
import java.net.Socket;

public class Player extends ConnectedClient {
  public boolean playing = false;
  public int score = 0;  
  
  public Player(Socket socket) throws IOException {
    super(socket);
  }

}
