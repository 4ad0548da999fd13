/*
 * Starts the app with two names and checks that the database was copied with an empty love_data
 * table. It then presses each of the four buttons on the same start screen and checks that the
 * matching screen opens and stays open. The thumb screen must receive the names as extras.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCopiesDatabaseAndEachButtonOpensItsScreen() {
        MainActivity main = Screens.start("Ann", "Bob");

        File copied = main.getDatabasePath("love_db.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copied.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The copied love_data table is empty right after the start, so no pair has a saved score
        // yet.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "love_data"));
        db.close();

        int[] buttons = {R.id.btn_date, R.id.btn_thumb, R.id.btn_zodiac, R.id.btn_about};
        List<Class<? extends Activity>> screens =
                List.of(DateActivity.class, ThumbActivity.class, YourHoroscope.class, AboutUs.class);
        Intent thumb = null;
        // Screens.next takes the next started intent in order, so the buttons array and the
        // screens list must stay in step.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Activity screen = Screens.next(main, screens.get(i));
            assertFalse(screen.isFinishing());
            // The thumb intent is kept so its extras can be checked after the loop; if no
            // ThumbActivity opens, thumb stays null and the checks below throw.
            if (screen instanceof ThumbActivity) {
                thumb = screen.getIntent();
            }
        }
        assertEquals("Ann", thumb.getStringExtra("namefirst"));
        assertEquals("Bob", thumb.getStringExtra("namesecond"));
    }
}
