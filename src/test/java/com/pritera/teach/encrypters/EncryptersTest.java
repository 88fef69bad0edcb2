/*
 * Runs each console encrypter's main with one line on a replaced System.in and captures
 * System.out, restoring both afterward. encrypt checks the two prompt lines and returns the third
 * printed line as the result.
 */
package com.pritera.teach.encrypters;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EncryptersTest
{
	private interface Program
	{
		void main(String[] args) throws Exception;
	}

	// Feeds a line to a program's console and returns what it printed last
	private static String encrypt(Program program, String line)
		throws Exception
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream((line + "\n").getBytes()));
			System.setOut(new PrintStream(printed, true));
			program.main(new String[0]);
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		// \R matches any line break, so println output splits the same way on every platform.
		String[] lines = printed.toString().split("\\R");
		assertEquals("Enter your secret message", lines[0]);
		assertEquals("Encrypting...", lines[1]);
		return lines[2];
	}

	@Test
	public void encrypter2PrintsConsonantsAndDigitsInReverse() throws Exception
	{
		// Vowels and spaces are dropped and the rest reversed: "Hello World 42" keeps HllWrld42,
		// which reads 24dlrWllH backward.
		assertEquals("24dlrWllH", encrypt(Encrypter2::main, "Hello World 42"));
	}

	@Test
	public void encrypter2SkipsUppercaseVowelsToo() throws Exception
	{
		// 'I', 'A' and 'e' all go, leaving "cg7", which reads "7gc" reversed.
		assertEquals("7gc", encrypt(Encrypter2::main, "Ice Age 7"));
	}

	@Test
	public void veryWeakEncrypterPrintsEachCharacterPlusOneInReverse()
		throws Exception
	{
		// Each character code rises by one and the result is reversed: '9' becomes ':' and each
		// '0' becomes '1', so the output starts with "111:".
		assertEquals("111:!MBI", encrypt(VeryWeakEncrypter::main, "HAL 9000"));
	}
}
