package com.pritera.teach.encrypters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//**==========================================================================
public class Encrypter2
{
	// Reads a message from the console and prints its consonants and digits
	// in reverse order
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
		// - use indexOf, substring, +, -, charAt
		// - use a couple of procedural code segments in main
		String vowels = "aeiouAEIOU";
		// This walks backwards and keeps only letters and digits that are not in vowels. For
		// example, "Hello 42" prints "24llH".
		for (int i = messageIn.length() - 1; i >= 0; i--)
		{
			char currentPlainChar = messageIn.charAt(i);
			if (Character.isLetterOrDigit(currentPlainChar)
				&& vowels.indexOf(currentPlainChar) == -1)
			{
				System.out.print(currentPlainChar);
			}
			// Every character costs 80 ms, including skipped ones, so the output appears
			// gradually.
			Thread.sleep(80);
		}
		System.out.println();
	} // end main
}
