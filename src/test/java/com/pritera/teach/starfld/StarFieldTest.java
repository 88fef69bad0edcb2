/*
 * Builds a star field, reads its private star array and records each star's x before painting once
 * into a 400 by 400 image. It checks that every star is drawn at its old place and that painting
 * moves plane p right by p + 1 pixels, wrapping at 400.
 */
package com.pritera.teach.starfld;

import static com.pritera.teach.TestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class StarFieldTest {
  @Test
  public void tenPlanesOfStarsDriftAtTenSpeeds() throws Exception {
    StarField starField = new StarField();
    starField.setSize(starField.getPreferredSize());
    starField.init();
    Star[][] stars = (Star[][]) field(starField, "stars");
    assertEquals(StarField.NUM_PLANES, stars.length);
    int[][] x = new int[stars.length][StarField.NUM_STARS_PER_PLANE];
    for (int p = 0; p < stars.length; p++) {
      for (int s = 0; s < x[p].length; s++) {
        x[p][s] = stars[p][s].x;
      }
    }

    BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
    starField.paintComponent(image.getGraphics());
    for (int p = 0; p < stars.length; p++) {
      for (int s = 0; s < x[p].length; s++) {
        // The star is drawn before it moves, so its old position holds a non-black pixel.
        assertNotEquals(0, image.getRGB(x[p][s], stars[p][s].y) & 0xffffff);
        // For example, a plane-9 star at x 395 moves 10 to 405, which wraps to 5.
        assertEquals((x[p][s] + p + 1) % 400, stars[p][s].x);
      }
    }
  }
}
