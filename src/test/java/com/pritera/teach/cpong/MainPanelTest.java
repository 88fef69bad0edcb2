/*
 * Drives the whole paddle game window that MainPanel.main opens. It finds components by name,
 * feeds the court synthetic mouse events and reads the results back from labels. Each test gets a
 * fresh window in @Before and disposes of it in @After, so ball counts and scores start at zero.
 * The steering test relies on the ball's real movement and waits for it.
 */
package com.pritera.teach.cpong;

import static com.pritera.teach.TestSupport.named;
import static com.pritera.teach.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.pritera.teach.cpong.animators.MovingBall;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainPanelTest {
    private JFrame frame;
    private MainPanel game;
    private Court court;

    @Before
    public void startGame() {
        MainPanel.main(null);
        frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
        game = (MainPanel) frame.getContentPane();
        court = named(game, "Court", Court.class);
        court.calcInternalDimensions(); // as its first paint does, so the mouse finds the center
    }

    @After
    public void closeGame() {
        frame.dispose();
    }

    private String label(String name) {
        return named(game, name, JLabel.class).getText();
    }

    private void mouse(int id, int x, int y) {
        // Timestamps each event with the current time, with no modifiers and a click count of 1.
        court.dispatchEvent(new MouseEvent(court, id, System.currentTimeMillis(), 0, x, y, 1, false));
    }

    private int paddleAngleForMouseAt(String button, int x, int y) {
        // doClick selects the mouse-control mode before the move, so that mode computes the paddle
        // angle.
        named(game, button, JRadioButton.class).doClick();
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        return ((Paddle) court.paddles.get(0)).getAngle();
    }

    @Test
    public void aBallIsDeflectedByThePaddleAndLostElsewhere() throws Exception {
        named(game, "JSliderStartingSpeed", JSlider.class).setValue(10);
        mouse(MouseEvent.MOUSE_PRESSED, 10, 10);
        assertEquals("1", label("JLabelNumBalls"));
        MovingBall ball = (MovingBall) court.balls.get(0);
        // Slider 10 times 0.2f divided by 40 gives 0.05 per axis, so the ball's speed is
        // hypot(0.05, 0.05), about 0.0707. The 1e-6 tolerance absorbs the float arithmetic.
        double speed = 10 * 0.2f / 40;
        assertEquals(Math.hypot(speed, speed), Math.hypot(ball.getDx(), ball.getDy()), 1e-6);

        // steer the paddle to where the ball will reach the rim
        double heading = Math.toRadians(ball.getMovementVectorInDegrees());
        // Points the mouse 100 pixels from the centre along the ball's heading. The minus on sin
        // turns a counterclockwise angle into screen y, which grows downward.
        mouse(MouseEvent.MOUSE_MOVED, court.getWidth() / 2 + (int) (100 * Math.cos(heading)),
              court.getHeight() / 2 - (int) (100 * Math.sin(heading)));
        // Scoring depends on the ball really reaching the paddle, so the test polls for up to 10
        // s.
        waitUntil("the paddle deflects the ball", () -> label("JLabelScore1Val").equals("1"));
        // 5 points per deflection and the bonus of 9 for paddle size 4 of 9
        assertEquals("14", label("Score"));

        // bounced straight back, it reaches the rim opposite the paddle and disappears
        waitUntil("the ball is gone", () -> court.balls.isEmpty());
        // Still 1: losing the ball adds no deflection.
        assertEquals("1", label("JLabelScore1Val"));
    }

    @Test
    public void thePaddleSizeSetsTheSmallPaddleBonus() throws Exception {
        // The bonus falls as the paddle grows: 9 at the starting size, 15 at size 1 and 0 at size
        // 9, the same values ScoreKeeper prints.
        assertEquals("9", label("JLabelSmallPaddleBonus"));
        JSlider paddleSize = named(game, "JSliderPaddleSize", JSlider.class);
        paddleSize.setValue(1);
        assertEquals("15", label("JLabelSmallPaddleBonus"));
        final JLabel bonus = named(game, "JLabelSmallPaddleBonus", JLabel.class);
        // The text widens from "9" to "15". Waiting until layout gives the label its preferred
        // width inside its parent shows the wider value fits.
        waitUntil("the bonus shows whole in its panel", () -> bonus.getWidth() >= bonus.getPreferredSize().width
                && bonus.getX() + bonus.getWidth() <= bonus.getParent().getWidth());
        paddleSize.setValue(9);
        assertEquals("0", label("JLabelSmallPaddleBonus"));
    }

    @Test
    public void eachMouseControlSetsThePaddleAngleItsOwnWay() {
        int x = court.getWidth() / 2;
        int y = court.getHeight() / 2 + 100; // straight below the center
        // Horizontal mode scales x across the width to 0..360, so the centre gives about 180 after
        // integer division. Vertical mode does the same with y over the height.
        assertEquals(360 * x / court.getWidth(), paddleAngleForMouseAt("rbHorzMouse", x, y));
        assertEquals(360 * y / court.getHeight(), paddleAngleForMouseAt("rbVertMouse", x, y));
        // Circle mode takes the direction from the centre, and straight below the centre is 270
        // degrees.
        assertEquals(270, paddleAngleForMouseAt("rbCircleMouse", x, y));
    }

    @Test
    public void resetSetsScoreBallsAndDeflectionsToZero() {
        mouse(MouseEvent.MOUSE_PRESSED, 10, 10);
        // Calls deflectBall directly to score at once instead of waiting for the ball, giving the
        // same 14 as a real deflection.
        court.deflectBall((MovingBall) court.balls.get(0), 0);
        assertEquals("1", label("JLabelNumBalls"));
        assertEquals("1", label("JLabelScore1Val"));
        assertEquals("14", label("Score"));

        // Reset must clear all three labels together.
        named(game, "ResetButton", JButton.class).doClick();
        assertEquals("0", label("Score"));
        assertEquals("0", label("JLabelNumBalls"));
        assertEquals("0", label("JLabelScore1Val"));
    }
}
