/*
 * Walks the zodiac path from the start screen. YourHoroscope and then HerHoroscope each refuse to
 * go on until a sign is picked. Once both signs are chosen, Result opens and shows the names
 * stored in the prefs.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Test
    public void bothSignsMustBePickedBeforeResultOpensForTheStoredPair() {
        // open_zodiac saves both names to the prefs and sends no extras, so Result can only get
        // "Ann" and "Bob" from the prefs.
        MainActivity main = Screens.start("Ann", "Bob");
        main.findViewById(R.id.btn_zodiac).performClick();

        YourHoroscope your = Screens.next(main, YourHoroscope.class);
        // Pressing fab before any sign is picked shows a toast and starts nothing.
        your.findViewById(R.id.fab).performClick();
        assertEquals("Select Your Zodiac", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(your).getNextStartedActivity());
        // Picking Leo confirms the choice with a toast and stores "Leo" in the screen's tag field.
        your.findViewById(R.id.y_leo).performClick();
        assertEquals("Your Zodiac Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("Leo", your.tag);
        your.findViewById(R.id.fab).performClick();
        // Once a sign is picked, fab finishes YourHoroscope and opens HerHoroscope.
        assertTrue(your.isFinishing());

        HerHoroscope her = Screens.next(your, HerHoroscope.class);
        her.findViewById(R.id.fab).performClick();
        assertEquals("Select His/Her Zodiac", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(her).getNextStartedActivity());
        // Picking the partner's sign enables the same fab step, which then finishes HerHoroscope
        // and opens Result.
        her.findViewById(R.id.h_pisces).performClick();
        assertEquals("Partner Zodiac Selected", ShadowToast.getTextOfLatestToast());
        her.findViewById(R.id.fab).performClick();
        assertTrue(her.isFinishing());

        Result result = Screens.next(her, Result.class);
        assertEquals("ANN", result.tvYour.getText().toString());
        assertEquals("BOB", result.tvLover.getText().toString());
        result.onBackPressed();
    }
}
