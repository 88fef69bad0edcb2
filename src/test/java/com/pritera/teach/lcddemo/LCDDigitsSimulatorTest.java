/*
 * Checks the seven-segment Character component by painting it off-screen and counting pixels at
 * each green level. It also checks that the simulator's sliders reach all ten digits. paint first
 * sizes a digit to its preferred size, because an unsized component has width 0 and no image could
 * be made for it.
 */
package com.pritera.teach.lcddemo;

import static com.pritera.teach.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.JSlider;

import org.junit.Test;

public class LCDDigitsSimulatorTest
{
	// Paints a digit; its pixels, row by row
	private static int[] paint(Character digit)
	{
		digit.setSize(digit.getPreferredSize());
		BufferedImage image = new BufferedImage(digit.getWidth(),
			digit.getHeight(), BufferedImage.TYPE_INT_RGB);
		digit.paint(image.getGraphics());
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null,
			0, image.getWidth());
	}

	// Counts the pixels of each green level
	private static int[] levels(int[] pixels)
	{
		int[] levels = new int[256];
		for (int pixel : pixels)
		{
			// Green is bits 8 to 15 of an RGB int. Segments are drawn with red and blue at 0, and
			// the black background falls into level 0.
			levels[(pixel >> 8) & 0xff]++;
		}
		return levels;
	}

	@Test
	public void aDigitLightsItsSegmentsAndLeavesTheOthersDark()
	{
		int dark = Character.getDarkSegmentBrightness();
		Character one = new Character(1);
		one.setBrightness(200);
		int[] levels = levels(paint(one));
		// two of the seven equal segments are lit
		assertTrue(levels[200] > 0);
		// Digit 1 lights b and c and leaves five segments dark, so lit and dark pixel counts stand
		// 2 to 5.
		assertEquals(levels[200] * 5, levels[dark] * 2);

		Character eight = new Character(8);
		eight.setBrightness(200);
		levels = levels(paint(eight));
		// Digit 8 lights all seven segments, so no pixel is at the dark level.
		assertEquals(0, levels[dark]);
		assertTrue(levels[200] > 0);
	}

	@Test
	public void theSlidersReachEveryDigit()
	{
		LCDDigitsSimulator simulator = new LCDDigitsSimulator();
		List<Character> digits = find(simulator, Character.class);
		List<JSlider> sliders = find(simulator, JSlider.class);
		assertEquals(10, digits.size());
		// The second slider's minimum is the dark level, so a lit segment is never set darker than
		// an unlit one.
		assertEquals(Character.getDarkSegmentBrightness(), sliders.get(1)
			.getMinimum());

		sliders.get(1).setValue(255);
		int[][] before = new int[10][];
		for (int c = 0; c < 10; c++)
		{
			before[c] = paint(digits.get(c));
			assertTrue(levels(before[c])[255] > 0);
		}
		// Setting the first slider to 0 must change the picture of every one of the ten digits.
		sliders.get(0).setValue(0);
		for (int c = 0; c < 10; c++)
		{
			assertFalse(Arrays.equals(before[c], paint(digits.get(c))));
		}
	}
}
