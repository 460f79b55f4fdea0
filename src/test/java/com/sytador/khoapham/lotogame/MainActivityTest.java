/*
 * Exercises the caller screen through its buttons: draws with btnRao, the new-round dialog behind
 * btnLai, and the hand-off to the check screen behind btnKinh. Results are read from the static
 * draw list on MainActivity and from the screen's text views, toasts and visibilities. The
 * controller is kept so a test can rotate the screen and read the recreated activity, while
 * helpers draw repeatedly, rebuild the expected list text and answer the confirm dialog.
 */
package com.sytador.khoapham.lotogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept for configurationChange, after which controller.get() may return a new activity rather
     * than the one held in activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openCaller() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void draw(int times) {
        for (int i = 0; i < times; i++)
            activity.btnRao.performClick();
    }

    /** The list as the caller shows it: newest first, zero-padded, " - " between numbers. */
    private static String shownList(List<Integer> drawn) {
        StringBuilder list = new StringBuilder();
        for (int i = drawn.size() - 1; i >= 0; i--)
            list.append(String.format("%02d - ", drawn.get(i)));
        return list.substring(0, list.length() - 2);
    }

    private void answerNewRound(int button) {
        activity.btnLai.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Xác nhận", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // The dialog hands its button click to the main looper, so idling runs the listener before
        // the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawShowsNumberAndList() {
        draw(1);
        int number = MainActivity.arrayListNumber.get(0);
        assertTrue(number >= 1 && number <= 90);
        assertEquals(String.valueOf(number), activity.txtNewNum.getText().toString());
        assertEquals(shownList(MainActivity.arrayListNumber), activity.txtListNum.getText().toString());
        assertEquals(View.VISIBLE, activity.txtAlpha.getVisibility());
    }

    @Test
    public void drawsEachNumberOnceUnpaddedThenRunsOut() {
        // Each shown number is unpadded, unlike the list, and matches the entry added last.
        for (int i = 0; i < 90; i++) {
            draw(1);
            int latest = MainActivity.arrayListNumber.get(i);
            assertEquals(String.valueOf(latest), activity.txtNewNum.getText().toString());
        }
        // Sorting a copy and matching it to 1 through 90 proves the 90 draws hold no repeat and no
        // number out of range.
        List<Integer> sorted = new ArrayList<>(MainActivity.arrayListNumber);
        Collections.sort(sorted);
        for (int i = 0; i < 90; i++)
            assertEquals(i + 1, (int) sorted.get(i));
        assertEquals(shownList(MainActivity.arrayListNumber), activity.txtListNum.getText().toString());

        // A 91st draw must leave the list at 90, show the out-of-numbers toast and hide btnRao.
        draw(1);
        assertEquals("Hết số rồi, chưa ai KINH à?", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.btnRao.getVisibility());
        assertEquals(90, MainActivity.arrayListNumber.size());
    }

    @Test
    public void turningScreenKeepsRound() {
        draw(2);
        List<Integer> drawn = new ArrayList<>(MainActivity.arrayListNumber);
        String list = activity.txtListNum.getText().toString();
        // Landscape qualifiers make configurationChange recreate the activity, so the checks
        // compare the static list and the new instance's list text with what was seen before.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(drawn, MainActivity.arrayListNumber);
        assertEquals(list, controller.get().txtListNum.getText().toString());
    }

    @Test
    public void yesStartsNewRound() {
        // The 91 draws first hide btnRao, so the positive answer is shown to bring it back.
        draw(91);
        answerNewRound(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Lô tô", activity.txtNewNum.getText().toString());
        assertEquals("", activity.txtListNum.getText().toString());
        assertTrue(MainActivity.arrayListNumber.isEmpty());
        assertEquals(View.VISIBLE, activity.btnRao.getVisibility());
        assertEquals(View.INVISIBLE, activity.txtAlpha.getVisibility());

        draw(1);
        assertEquals(1, MainActivity.arrayListNumber.size());
    }

    @Test
    public void noKeepsRound() {
        draw(2);
        List<Integer> drawn = new ArrayList<>(MainActivity.arrayListNumber);
        String list = activity.txtListNum.getText().toString();
        answerNewRound(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(drawn, MainActivity.arrayListNumber);
        assertEquals(list, activity.txtListNum.getText().toString());
        assertEquals(String.valueOf(drawn.get(1)), activity.txtNewNum.getText().toString());
    }

    @Test
    public void kinhOpensCheckScreen() {
        activity.btnKinh.performClick();
        assertEquals(KiemTraSoKinh.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
