package com.pritera.teach.sockutil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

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

  public final int numBytesAvailable() {
    int avail = 0;
    try {
      avail =  socket.getInputStream().available();
    } catch (IOException e) {
      e.printStackTrace();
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
