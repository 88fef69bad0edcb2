/*
 * Captures System.out while ScoreKeeper.main runs, restoring it in finally. It compares the whole
 * output with a table of paddle size, a factor rising by 0.375 per step, and bonus, for sizes 9
 * down to 1. The trailing "" makes the expected text end with a line separator.
 */
package com.pritera.teach.cpong;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ScoreKeeperTest {
    @Test
    public void mainPrintsTheBonusForPaddleSizesNineToOne() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ScoreKeeper.main(null);
        } finally {
            System.setOut(out);
        }
        assertEquals(String.join(System.lineSeparator(), "9 0.0 0", "8 0.375 1", "7 0.75 3",
                "6 1.125 5", "5 1.5 7", "4 1.875 9", "3 2.25 11", "2 2.625 13", "1 3.0 15", ""),
                printed.toString());
    }
}
