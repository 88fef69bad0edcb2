/*
 * Tests the Court panel of the paddle game. Whether launched by its own main or built with each
 * constructor, a mouse press adds one ball. AngleHelper turns a point to an angle given in
 * degrees.
 */
package com.pritera.teach.cpong;

import static com.pritera.teach.TestSupport.find;
import static org.junit.Assert.assertEquals;

import com.pritera.teach.cpong.helpers.AngleHelper;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class CourtTest {
    @Test
    public void theCourtAloneLaunchesABallOnAPress() {
        Court.main(null);
        Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
        Court court = find(frame, Court.class).get(0);
        // dispatchEvent delivers the press synchronously, so the ball count can be checked on the
        // next line.
        court.dispatchEvent(new MouseEvent(court, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        assertEquals(1, court.getNumBalls());
        assertEquals(1, court.balls.size());
        frame.dispose();
    }

    @Test
    public void aCourtMadeWithALayoutOrBufferingPaintsAndLaunchesToo() {
        // Covers the layout, layout-with-flag and flag-only constructors. Each must paint into an
        // off-screen image without failing and launch one ball on a press.
        Court[] courts = {new Court(new FlowLayout()), new Court(new FlowLayout(), true), new Court(false)};
        for (Court court : courts) {
            Frame frame = new Frame();
            frame.add(court);
            frame.setSize(200, 200);
            frame.setVisible(true);
            court.paint(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
            court.dispatchEvent(new MouseEvent(court, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            assertEquals(1, court.balls.size());
            frame.dispose();
        }
    }

    @Test
    public void anAngleSetInDegreesTurnsThePointAndReadsBack() {
        // (3, 4) has length 5, so turning it to 180 degrees keeps the length and gives (-5, 0).
        AngleHelper helper = new AngleHelper(3, 4);
        helper.setAngleInDegrees(180);
        assertEquals(180, helper.getAngleInDegrees(), 1e-9);
        assertEquals(-5, helper.getX(), 1e-9);
        assertEquals(0, helper.getY(), 1e-9);
    }
}
