package com.pritera.teach.lcddemo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

//**==========================================================================
// One digit of an LCD, drawn as seven segments: the digit's segments are lit
// at the brightness set, the others stay at the dark segment brightness
public class Character extends JComponent
{
	/**
	 * Green level of the segments a digit does not light; getDarkSegmentBrightness exposes it.
	 */
	private static final int DARK_SEGMENT_BRIGHTNESS = 40;
	private static final int LENGTH = 30;    // length of a segment
	private static final int THICKNESS = 6;  // thickness of a segment
	/**
	 * Three horizontal segments with two vertical ones between them: 2 * 30 + 3 * 6 = 78 pixels.
	 * The preferred size is then 8 + 42 + 23 = 73 wide (78 * 3 / 10 = 23 in int division) and 86
	 * high.
	 */
	private static final int HEIGHT = 2 * LENGTH + 3 * THICKNESS;
	private static final int MARGIN = 4;

	// x, y, width, height of the segments a to g: top, upper right, lower
	// right, bottom, lower left, upper left, middle
	private static final int[][] SEGMENTS = {
		{THICKNESS, 0, LENGTH, THICKNESS},
		{THICKNESS + LENGTH, THICKNESS, THICKNESS, LENGTH},
		{THICKNESS + LENGTH, 2 * THICKNESS + LENGTH, THICKNESS, LENGTH},
		{THICKNESS, 2 * THICKNESS + 2 * LENGTH, LENGTH, THICKNESS},
		{0, 2 * THICKNESS + LENGTH, THICKNESS, LENGTH},
		{0, THICKNESS, THICKNESS, LENGTH},
		{THICKNESS, THICKNESS + LENGTH, LENGTH, THICKNESS}};

	// The segments lit for each digit, 0 to 9
	private static final String[] LIT_SEGMENTS = {"abcdef", "bc", "abdeg",
		"abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

	/**
	 * Indexes LIT_SEGMENTS, so it must be 0 to 9. Another value is accepted here and throws an
	 * ArrayIndexOutOfBoundsException only when painted.
	 */
	private final int digit;
	/**
	 * Used as the green component of a Color, so it must be 0 to 255, or painting throws
	 * IllegalArgumentException.
	 */
	private int brightness = 255;
	private double xShearAmount = 0;

	//**----------------------------------------------------------------------
	public Character(int digit)
	{
		super();
		this.digit = digit;
		// room for the digit leaning right by a shear down to -0.30 (as the
		// simulator sets it: a negative shear moves the top right)
		setPreferredSize(new Dimension(2 * MARGIN + LENGTH + 2 * THICKNESS
			+ HEIGHT * 3 / 10, 2 * MARGIN + HEIGHT));
	}

	//**----------------------------------------------------------------------
	public static int getDarkSegmentBrightness()
	{
		return DARK_SEGMENT_BRIGHTNESS;
	}

	//**----------------------------------------------------------------------
	public void setBrightness(int brightness)
	{
		this.brightness = brightness;
	}

	//**----------------------------------------------------------------------
	public void setXShearAmount(double xShearAmount)
	{
		this.xShearAmount = xShearAmount;
	}

	//**----------------------------------------------------------------------
	@Override
	protected void paintComponent(Graphics g)
	{
		// A copy, so the translate and shear below do not stay on the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.black);
		g2.fillRect(0, 0, getWidth(), getHeight());

		// Shear about the digit's bottom line so the top leans over
		g2.translate(MARGIN, MARGIN + HEIGHT);
		g2.shear(xShearAmount, 0);
		for (int s = 0; s < SEGMENTS.length; s++)
		{
			// 'a' + s is the code of the letters a to g, so the order of SEGMENTS must match those
			// letters.
			boolean lit = LIT_SEGMENTS[digit].indexOf('a' + s) >= 0;
			int level = lit ? brightness : DARK_SEGMENT_BRIGHTNESS;
			g2.setColor(new Color(0, level, 0));
			int[] segment = SEGMENTS[s];
			// y is moved up by HEIGHT because the origin is now the bottom line. The shear adds
			// xShearAmount * y to x, so at -0.30 the top segment (y = -78) moves 23 pixels right.
			g2.fillRect(segment[0], segment[1] - HEIGHT, segment[2], segment[3]);
		}
		g2.dispose();
	}
}
