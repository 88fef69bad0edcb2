package com.pritera.teach.sockutil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class ConnectedClient {
  private final Socket socket;
  private final PrintWriter clientOut;
  private final BufferedReader clientIn;
  private final String hostName;

  public ConnectedClient(Socket socket) throws IOException {
    this.socket = socket;
    clientIn = new BufferedReader(
            new InputStreamReader(socket.getInputStream()));
    // Autoflush is on, so each println reaches the client without an explicit flush.
    clientOut = new PrintWriter(socket.getOutputStream(), true);
    // Resolved once here; getHostName may do a reverse lookup.
    hostName = socket.getInetAddress().getHostName();
  }

  /**
   * The bytes waiting to be read once a whole line is in, else 0; -1 once the client has gone.
   */
  public final int numBytesAvailable() {
    int avail = 0;
    try {
      avail =  socket.getInputStream().available();
      // a short read tells a whole line from part of one or none, and from a client that has left
      socket.setSoTimeout(1);
      // If a line runs past 8192 chars, reset fails and the method returns -1.
      clientIn.mark(8192);
      try {
        if (clientIn.readLine() == null) {
          avail = -1;
        } else {
          clientIn.reset();
          // At least 1, because a whole line may already sit in the reader's buffer while the
          // socket reports 0.
          avail = Math.max(avail, 1);
        }
      } catch (SocketTimeoutException noWholeLine) {
        clientIn.reset();
        avail = 0;
      } finally {
        // Restores blocking reads for callers who use getIn directly.
        socket.setSoTimeout(0);
      }
    } catch (IOException e) {
      e.printStackTrace();
      avail = -1;
    }
    return avail;
  }

  public final PrintWriter getOut() {
    return clientOut;
  }

  public final BufferedReader getIn() {
    return clientIn;
  }

  public final String getHostName() {
    return hostName;
  }

}
