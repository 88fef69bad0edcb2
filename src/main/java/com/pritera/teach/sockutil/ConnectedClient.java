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
    clientOut = new PrintWriter(socket.getOutputStream(), true);
    hostName = socket.getInetAddress().getHostName();
  }

  /** The bytes waiting to be read, or -1 once the client has gone. */
  public final int numBytesAvailable() {
    int avail = 0;
    try {
      avail =  socket.getInputStream().available();
      if (avail == 0) {
        // nothing waiting: a short read tells a quiet client from one that has left
        socket.setSoTimeout(1);
        clientIn.mark(1);
        try {
          if (clientIn.read() < 0) {
            avail = -1;
          } else {
            clientIn.reset();
            avail = 1;
          }
        } catch (SocketTimeoutException quiet) {
        } finally {
          socket.setSoTimeout(0);
        }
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
