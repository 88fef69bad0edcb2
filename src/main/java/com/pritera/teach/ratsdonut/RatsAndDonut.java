package com.pritera.teach.ratsdonut;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is an example of using multiple threads for a game (events and game loop)
 */
public class RatsAndDonut extends JFrame implements Runnable {

  private JLabel food = new JLabel(new ImageIcon(getClass().getResource("donut.png")));
  private JPanel cp;
  /**
   * The game-loop thread iterates this list while the main thread adds rats to it.
   */
  private Collection rats = Collections.synchronizedCollection(new ArrayList());

  public static void main(String[] args) {
    RatsAndDonut rd = new RatsAndDonut();
    rd.setDefaultCloseOperation(EXIT_ON_CLOSE);
    rd.pack();
    rd.setLocation(50, 50);
    // This must follow pack(). Before then the pane's width is 0, so every rat would get a
    // negative position.
    rd.addRats();
    rd.show();
  }

  public RatsAndDonut() {
    super("Rats and Donut");
    this.cp = (JPanel) getContentPane();
    // With no layout manager, setLocation positions hold; a layout would move the labels.
    cp.setLayout(null);
    Dimension cpSize = new Dimension(500, 400);
    cp.setPreferredSize(cpSize);
    food.setSize(food.getPreferredSize());
    // Uses cpSize because the pane is not laid out yet. This puts the donut in the bottom-right
    // corner.
    food.setLocation(cpSize.width - food.getWidth(), cpSize.height - food.getHeight());
    cp.add(food);
    this.setUpInputListeners();
    // The loop starts before addRats, so its first passes may find no rats.
    new Thread(this).start();
  }

  private void addRats() {
    ImageIcon image = new ImageIcon(getClass().getResource("rat.png"));
    for (int n = 0; n < 10; n++) {
      JLabel label = new JLabel(image);
      label.setSize(label.getPreferredSize());
      label.setLocation(
              (int) (Math.random() * (this.cp.getWidth() - label.getWidth())),
              (int) (Math.random() * (this.cp.getHeight() - label.getHeight()))
      );
      this.cp.add(label);
      this.rats.add(label);
    }
  }

  private void setUpInputListeners() {
    // Registered on the frame, so arrow keys only work while the frame has focus.
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        Point foodLoc = RatsAndDonut.this.food.getLocation();
        switch (e.getKeyCode()) {
          case KeyEvent.VK_UP:
            RatsAndDonut.this.food.setLocation(foodLoc.x + 0, foodLoc.y - 10);
            break;
          case KeyEvent.VK_DOWN:
            RatsAndDonut.this.food.setLocation(foodLoc.x + 0, foodLoc.y + 10);
            break;
          case KeyEvent.VK_LEFT:
            RatsAndDonut.this.food.setLocation(foodLoc.x - 10, foodLoc.y + 0);
            break;
          case KeyEvent.VK_RIGHT:
            RatsAndDonut.this.food.setLocation(foodLoc.x + 10, foodLoc.y + 0);
            break;
          default:
        }
      }
    });
    this.cp.addMouseListener(new MouseAdapter() {
      /**
       * Invoked when the mouse button has been clicked (pressed
       * and released) on a component.
       */
      public void mouseClicked(MouseEvent e) {
        // Centres the donut on the click: a 40-pixel-wide donut clicked at x=100 is placed at
        // x=80.
        RatsAndDonut.this.food.setLocation(e.getPoint().x - RatsAndDonut.this.food.getWidth() / 2,
                e.getPoint().y - RatsAndDonut.this.food.getHeight() / 2);
      }
    });
  }

  /**
   * When an object implementing interface <code>Runnable</code> is used
   * to create a thread, starting the thread causes the object's
   * <code>run</code> method to be called in that separately executing
   * thread.
   * <p/>
   * The general contract of the method <code>run</code> is that it may
   * take any action whatsoever.
   *
   * @see Thread#run()
   */
  public void run() {
    try {
      while (true) {
        moveRats();
        // At most 4 pixels per step and 4 steps a second, a rat covers up to 16 pixels a second on
        // each axis.
        Thread.sleep(250);
      }
    } catch (InterruptedException ex) {
      ex.printStackTrace();
    }
  }

  private void moveRats() {
    // Rats are added from another thread, so iteration must hold the collection's lock
    synchronized (this.rats) {
      Iterator it = this.rats.iterator();
      while (it.hasNext()) {
        JLabel rat = (JLabel) it.next();
        // Steps are 0 to 4 pixels, the same on both axes, so rats move diagonally.
        int ratMoveAmt = (int) (Math.random() * 5);
        // When a rat is level with the donut it moves left or up, so it jitters around the donut.
        int xMove = rat.getX() < food.getX() ? ratMoveAmt : -ratMoveAmt;
        int yMove = rat.getY() < food.getY() ? ratMoveAmt : -ratMoveAmt;
        rat.setLocation(rat.getX() + xMove, rat.getY() + yMove);
      }
    }
  }
}
