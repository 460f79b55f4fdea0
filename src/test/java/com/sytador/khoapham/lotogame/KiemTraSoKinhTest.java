/*
 * Drives the number-check screen the way a player reaches it: five draws on the caller, a press of
 * its Kinh button, then the check screen built from the intent that press started. Each test fills
 * the five fields through check, presses the check button and compares the latest toast, so one
 * screen answers several entries in turn.
 */
package com.sytador.khoapham.lotogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KiemTraSoKinhTest {

    /**
     * Points at the caller's static draw list after the five draws, so it holds the numbers the
     * check screen must accept.
     */
    private List<Integer> drawn;
    private KiemTraSoKinh check;

    /** Five numbers drawn on the caller, then its Kinh button opens the check screen. */
    @Before
    public void drawFiveAndOpenCheck() {
        MainActivity caller = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 5; i++)
            caller.btnRao.performClick();
        drawn = MainActivity.arrayListNumber;
        caller.btnKinh.performClick();
        check = Robolectric.buildActivity(KiemTraSoKinh.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Object varargs let a test mix drawn Integers with a String such as a blank; at least five
     * values are needed and only the first five are used.
     */
    private String check(Object... numbers) {
        check.edtSo1.setText(String.valueOf(numbers[0]));
        check.edtSo2.setText(String.valueOf(numbers[1]));
        check.edtSo3.setText(String.valueOf(numbers[2]));
        check.edtSo4.setText(String.valueOf(numbers[3]));
        check.edtSo5.setText(String.valueOf(numbers[4]));
        check.btnKiemTra.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the smallest positive number not drawn; with five drawn it is at most 6, e.g. drawn
     * 1, 2, 4, 9, 30 gives 3.
     */
    private int notDrawn() {
        int number = 1;
        while (drawn.contains(number))
            number++;
        return number;
    }

    @Test
    public void fiveDrawnNumbersWin() {
        // The numbers go in out of draw order, so a win must not depend on order.
        assertEquals("Chúc mừng bạn ^^", check(drawn.get(4), drawn.get(2), drawn.get(0), drawn.get(3), drawn.get(1)));
    }

    @Test
    public void blankRepeatedOrUndrawnNumbersDoNotWin() {
        assertEquals("Vui lòng nhập đủ 5 số!!!", check(drawn.get(0), drawn.get(1), " ", drawn.get(3), drawn.get(4)));
        assertEquals("5 số nhập vào phải khác nhau!", check(drawn.get(0), drawn.get(1), drawn.get(2), drawn.get(3), drawn.get(0)));
        assertEquals("Rất tiếc, 5 số này chưa đúng!", check(drawn.get(0), drawn.get(1), notDrawn(), drawn.get(3), drawn.get(4)));
    }

    @Test
    public void huyClosesCheckScreen() {
        check.btnHuy.performClick();
        assertTrue(check.isFinishing());
    }
}
