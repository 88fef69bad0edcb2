package com.pritera.teach.encrypters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *         Here's an encrypter that just does +1 on each character and prints
 *         the result going backwards
 */
//**==========================================================================
public class VeryWeakEncrypter
{
	// Reads a message from the console and prints the encrypted result
	//**------------------------------------------------------------------
	public static void main(String[] args) throws IOException,
		InterruptedException
	{
		BufferedReader br = new BufferedReader(new InputStreamReader(
			System.in));
		System.out.println("Enter your secret message");
		String messageIn = br.readLine();

		System.out.println("Encrypting...");

		// CAN:
		// - use only charAt, and +, length
		// - use two for loops (even nested) in main
		// - use no other statements, like printing or declarations (ONLY
		// ONE!!!!)
		for (int i = messageIn.length() - 1; i >= 0; i--)
		{
			char currentPlainChar = messageIn.charAt(i);
			char encryptedChar = (char) (currentPlainChar + 1);

			System.out.print(encryptedChar);

			// There is an 80 ms pause per character so the output appears gradually.
			Thread.sleep(80);
		}
		System.out.println();
	} // end main
}
