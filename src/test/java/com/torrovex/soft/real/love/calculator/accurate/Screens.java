package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;

/**
 * Walks the app as a user does: the start screen with two names typed, then each screen that the
 * last one opened.
 */
final class Screens {

    static MainActivity start(String yourName, String partnerName) {
        // setup() runs onCreate through onResume, so the database copy is done before this
        // returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.name_et)).setText(yourName);
        ((EditText) main.findViewById(R.id.lover_et)).setText(partnerName);
        return main;
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The intent is consumed, so a second next() for the same start fails.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // Building with the captured intent gives the new screen its extras.
        return Robolectric.buildActivity(screen, opened).setup().get();
    }
}
