/*
 * Paints a horizontally scrolling star field. init gives ten planes of ten stars random positions
 * and a grey that brightens with the plane. A background thread calls repaint about every 33 ms,
 * and each paint draws every star, then shifts it right and wraps it at the panel width.
 */
package com.pritera.teach.starfld;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class StarField extends JPanel implements Runnable {

  static final int NUM_PLANES = 10;
  static final int NUM_STARS_PER_PLANE = 10;

  private Star[][] stars = new Star[NUM_PLANES][NUM_STARS_PER_PLANE];

  public void init() {
    buildStarField();
  }

  private void buildStarField() {
    for (int p = 0; p < NUM_PLANES; p++) {
      for (int s = 0; s < NUM_STARS_PER_PLANE; s++) {
        stars[p][s] = new Star();
        stars[p][s].color = new Color(
                colorTweakedGreyScale(p), colorTweakedGreyScale(p), colorTweakedGreyScale(p));
        // Uses the panel's current size, so init must run after pack; with a zero width every star
        // would start at 0.
        stars[p][s].x = (int) (Math.random() * getWidth());
        stars[p][s].y = (int) (Math.random() * getHeight());
      }
    }
  }

  private float colorTweakedGreyScale(int plane) {
    // Plane 0 gives 0.5 to 0.6; plane 9 already reaches 1.0 before the random tenth is added, so
    // the cap holds it at 1.
    return (float) Math.min(1.0, 0.5f + 5.0f / 90.0f * plane + Math.random() / 10);
  }

  public StarField() {
    super();
    setPreferredSize(new Dimension(400, 400));
  }

  public void paintComponent(Graphics g) {
    g.setColor(Color.black);
    g.fillRect(0, 0, getWidth(), getHeight());
    for (int p = 0; p < NUM_PLANES; p++) {
      for (int s = 0; s < NUM_STARS_PER_PLANE; s++) {
        g.setColor(stars[p][s].color);
        g.drawRect(stars[p][s].x, stars[p][s].y, 1, 1);
        // Plane p moves p+1 pixels per paint, so plane 9 crosses ten times faster than plane 0.
        stars[p][s].x = (stars[p][s].x + p + 1 ) % getWidth();
      }
    }
  }

  public static void main(String[] args) {
    JFrame jf = new JFrame("Star Field Demo");
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    StarField starField = new StarField();
    jf.setContentPane(starField);
    jf.pack();
    jf.setLocationRelativeTo(null);
    starField.init();
    new Thread(starField).start();

    jf.setVisible(true);
  }

  public void run() {
    while (true) {
      repaint();
      try {
        Thread.sleep(33);
      } catch(InterruptedException exc) {
      }
    }
  }
}
