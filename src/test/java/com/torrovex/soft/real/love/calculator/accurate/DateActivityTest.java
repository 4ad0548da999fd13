/*
 * Drives DateActivity the way a user does. Two names and two birthdays are picked through the date
 * dialog, and the check opens Result for that pair. A second test leaves fields empty and checks
 * that each one stops the check with its own toast, in field order, without starting any screen.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {

    @Test
    public void namesAndPickedBirthdaysOpenResultForThatPair() {
        MainActivity main = Screens.start("", "");
        main.findViewById(R.id.btn_date).performClick();
        DateActivity date = Screens.next(main, DateActivity.class);

        date.ed_your.setText("Ann");
        date.ed_partner.setText("Bob");
        // DatePickerDialog months start at zero, so month 2 is March and the field shows
        // "03/05/94"; month 11 gives "12/24/95".
        pick(date.ed_yourdob, 1994, 2, 5);
        pick(date.ed_loverdob, 1995, 11, 24);
        assertEquals("03/05/94", date.ed_yourdob.getText().toString());
        assertEquals("12/24/95", date.ed_loverdob.getText().toString());

        // With every field filled, the check finishes DateActivity and opens Result, which shows
        // the typed names in upper case.
        date.img_test.performClick();
        assertTrue(date.isFinishing());
        Result result = Screens.next(date, Result.class);
        assertEquals("ANN", result.tvYour.getText().toString());
        assertEquals("BOB", result.tvLover.getText().toString());
        // Pressing back ends Result's counting thread so it does not keep running after the test.
        result.onBackPressed();
    }

    /** Touches the field, then sets the date in the picker that opens and presses its OK button. */
    private static void pick(EditText field, int year, int month, int day) {
        // The picker opens on a touch-down event rather than a click, so the field gets a raw
        // ACTION_DOWN event.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the OK press run before the test reads
        // the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEmptyFieldStopsTheCheckWithItsOwnMessageInOrder() {
        // Built on its own, without the start screen, so all four fields begin empty.
        DateActivity date = Robolectric.buildActivity(DateActivity.class).setup().get();
        EditText[] fields = {date.ed_your, date.ed_partner, date.ed_yourdob, date.ed_loverdob};
        String[] messages = {"Enter Your Name", "Enter Your  partner Name", "Enter Your Birthday",
                "Enter Your lover Birthday"};
        // In round i, fields i to 3 are still empty. The toast must name field i, the first empty
        // one, and no activity may start. Field i is then filled with "x" so that the next round
        // reaches the next check.
        for (int i = 0; i < fields.length; i++) {
            date.img_test.performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(date).getNextStartedActivity());
            fields[i].setText("x");
        }
    }
}
