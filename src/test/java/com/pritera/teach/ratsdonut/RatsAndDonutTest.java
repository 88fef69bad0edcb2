/*
 * Starts the rats-and-donut window and sorts its image labels into one donut and ten rats by the
 * file name in each icon's description. It checks that the rats close in over two seconds, that
 * arrow keys move the donut 10 pixels per press, and that a click centres the donut on the clicked
 * point. The listeners are called directly, not through the event queue.
 */
package com.pritera.teach.ratsdonut;

import static com.pritera.teach.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

public class RatsAndDonutTest {
  private JLabel donut;
  private final List<JLabel> rats = new ArrayList<JLabel>();

  private double distanceOfRatsToDonut() {
    double sum = 0;
    for (JLabel rat : rats) {
      sum += rat.getLocation().distance(donut.getLocation());
    }
    return sum;
  }

  @Test
  public void ratsCreepTowardTheDonutThatKeysAndClicksMove() throws Exception {
    RatsAndDonut.main(null);
    RatsAndDonut game = (RatsAndDonut) Frame.getFrames()[Frame.getFrames().length - 1];
    for (JLabel label : find(game.getContentPane(), JLabel.class)) {
      // An ImageIcon built from a file name or URL has that location as its description, so the
      // file name ends it.
      String image = ((ImageIcon) label.getIcon()).getDescription();
      if (image.endsWith("donut.png")) {
        donut = label;
      } else if (image.endsWith("rat.png")) {
        rats.add(label);
      }
    }
    assertEquals(10, rats.size());

    double start = distanceOfRatsToDonut();
    Thread.sleep(2000);
    // Summed over ten rats, a drop of 50 pixels means 5 per rat on average.
    assertTrue(distanceOfRatsToDonut() < start - 50);

    Point at = donut.getLocation();
    // Each key listener gets one left press and one up press; with a single listener the donut
    // ends 10 left and 10 up.
    for (KeyListener l : game.getKeyListeners()) {
      l.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT,
                                KeyEvent.CHAR_UNDEFINED));
      l.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP,
                                KeyEvent.CHAR_UNDEFINED));
    }
    assertEquals(new Point(at.x - 10, at.y - 10), donut.getLocation());

    // a click is placed in the content pane, where the donut lives
    for (MouseListener l : game.getContentPane().getMouseListeners()) {
      l.mouseClicked(new MouseEvent(game.getContentPane(), MouseEvent.MOUSE_CLICKED, 0, 0, 200, 150, 1, false));
    }
    // The click at (200, 150) becomes the donut's centre, so a donut 40 by 40 would sit at (180,
    // 130).
    assertEquals(new Point(200 - donut.getWidth() / 2, 150 - donut.getHeight() / 2),
                 donut.getLocation());
    game.dispose();
  }
}
