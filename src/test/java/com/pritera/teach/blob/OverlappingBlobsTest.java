/*
 * Tests the overlapping-blobs demo three ways: the whole window that main opens, a Blob's bouncing
 * and colour mixing on its own, and a speed slider's link to its blob.
 */
package com.pritera.teach.blob;

import static com.pritera.teach.TestSupport.field;
import static com.pritera.teach.TestSupport.find;
import static com.pritera.teach.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JSlider;

import org.junit.Test;

public class OverlappingBlobsTest {
	@Test
	public void theWindowShowsTheThreeBlobsColours() throws Exception {
		OverlappingBlobs.main(null);
		// Takes the most recently created frame, which is the one main just opened.
		JFrame frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
		assertEquals("Overlapping Blobs", frame.getTitle());
		final OverlappingBlobs blobs = find(frame.getContentPane(), OverlappingBlobs.class).get(0);
		assertEquals(3, find(frame.getContentPane(), JSlider.class).size());
		// Paints one row as wide as the panel and ORs every pixel's RGB bits together. 0xffffff
		// means each bit of each channel shows up somewhere, as pure red, green and blue side by
		// side would give.
		waitUntil("red, green and blue are painted", () -> {
			BufferedImage image = new BufferedImage(blobs.getWidth(), 1, BufferedImage.TYPE_INT_RGB);
			blobs.paint(image.getGraphics());
			int seen = 0;
			for (int x = 0; x < image.getWidth(); x++) {
				seen |= image.getRGB(x, 0) & 0xffffff;
			}
			return seen == 0xffffff;
		});
		frame.dispose();
	}

	@Test
	public void aBlobTurnsAtThePanelsEdges() {
		// The bounds check below takes the blob as 20 wide, which leaves 30 pixels of travel in a
		// 50-wide panel. Forty steps of 4 must therefore reverse several times. A turn is counted
		// whenever a step's sign changes, so a first step of -4 already counts.
		Blob blob = new Blob(10, 0, 50, 4);
		int turns = 0;
		int lastMove = 4;
		for (int i = 0; i < 40; i++) {
			int x = blob.getXPos();
			blob.moveBlob();
			int move = blob.getXPos() - x;
			assertEquals(4, Math.abs(move));
			assertTrue(blob.getXPos() >= 0 && blob.getXPos() + 20 <= 50);
			if (move != lastMove) {
				turns++;
			}
			lastMove = move;
		}
		assertTrue(turns >= 4);
	}

	@Test
	public void overlappingBlobsAddTheirColourBits() {
		// Both blobs write into the same array. Index 10, inside both, ends at 0xffff00, red and
		// green combined, while index 0 lies outside both and stays 0.
		int[] colors = new int[40];
		new Blob(10, 2, 40, 1).setBlobColorComponent(colors);
		new Blob(10, 1, 40, 1).setBlobColorComponent(colors);
		assertEquals(0xffff00, colors[10]);
		assertEquals(0, colors[0]);
	}

	@Test
	public void aSpeedSliderDrivesItsBlob() throws Exception {
		OverlappingBlobs panel = new OverlappingBlobs();
		panel.initialize();
		// Takes the slider at index 1 of the scroll panel as the one for blobs[1].
		JSlider greenSlider = (JSlider) panel.buildScrollPanel().getComponent(1);
		greenSlider.setValue(7);
		Blob green = ((Blob[]) field(panel, "blobs"))[1];
		// Widens the panel so that one step of 7 from 0 lands at 7 without reaching an edge and
		// turning.
		green.setDrawingPanelWidth(500);
		green.moveBlob();
		assertEquals(7, green.getXPos());
	}
}
