package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCopiesDatabaseAndEachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        File copied = main.getDatabasePath("love_db.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copied.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "love_data"));
        db.close();

        ((EditText) main.findViewById(R.id.name_et)).setText("Ann");
        ((EditText) main.findViewById(R.id.lover_et)).setText("Bob");
        int[] buttons = {R.id.btn_date, R.id.btn_thumb, R.id.btn_zodiac, R.id.btn_about};
        Class<?>[] screens = {DateActivity.class, ThumbActivity.class, YourHoroscope.class, AboutUs.class};
        Intent[] opened = new Intent[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            opened[i] = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened[i]).setup().get();
            assertFalse(screen.isFinishing());
        }
        assertEquals("Ann", opened[1].getStringExtra("namefirst"));
        assertEquals("Bob", opened[1].getStringExtra("namesecond"));
        assertEquals("Bob", main.getSharedPreferences(Storeprefrences.PREFS_NAAME, 0).getString(Storeprefrences.HER_NAME, ""));
    }
}
