package com.pritera.teach.cpong;

import static com.pritera.teach.TestSupport.find;
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class CourtTest {
    @Test
    public void theCourtAloneLaunchesABallOnAPress() {
        Court.main(null);
        Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
        Court court = find(frame, Court.class).get(0);
        court.dispatchEvent(new MouseEvent(court, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        assertEquals(1, court.getNumBalls());
        assertEquals(1, court.balls.size());
        frame.dispose();
    }
}
