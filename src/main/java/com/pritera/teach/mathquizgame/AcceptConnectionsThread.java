package com.pritera.teach.mathquizgame;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 *         <p>
 *         Thread for accepting connections and adding them to the list as
 *         they arrive.
 */
//**==========================================================================
public class AcceptConnectionsThread extends Thread
{
	/**
	 * addElement locks the Vector itself, so any code iterating this list must lock the same
	 * Vector.
	 */
	Vector players;

	//**-----------------------------------------------------------
	public AcceptConnectionsThread(Vector players)
	{
		this.players = players;
	}

	//**-----------------------------------------------------------
	/**
	 * This will add the new client who's connected
	 * 
	 * @param client
	 */
	//**====================
	protected void addNewClient(Socket client)
	{
		// A failure while setting up one client is printed and dropped, and the accept loop keeps
		// running.
		try
		{
			Player newClient = new Player(client);
			newClient.getOut().println("Welcome to Math Quiz Game.");
			newClient.getOut().println("You will join the next round.");
			players.addElement(newClient);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//**-----------------------------------------------------------
	@Override
	public void run()
	{
		ServerSocket ss;

		try
		{
			// This binds the same port as ClientAccepter. If the port is taken, this throws, and
			// the outer catch ends the thread.
			ss = new ServerSocket(ClientAccepter.SERVER_PORT);
			System.out
				.println("AcceptConnectionThread listening for connections");

			// The loop ends only through an exception. After that, no new clients are accepted.
			while (true)
			{
				System.out
					.println("AcceptConnectionThread waiting for connection");
				Socket client = ss.accept();
				System.out.println(
					"AcceptConnectionThread accepted a connection from " +
					client.getInetAddress().getHostName());

				// Override addNewClient to implement your own behavior
				// when a new client connects
				addNewClient(client);

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	} // end run
} // end class
