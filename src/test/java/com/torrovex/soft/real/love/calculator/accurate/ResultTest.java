/*
 * Tests Result, which reads the pair from the prefs, looks up or makes a score and counts up to it
 * on a separate thread. The helpers here are shared with ShareImageActivityTest: open reaches
 * Result the way the love tests leave it, saveScore saves a score beforehand, and countToEnd waits
 * for the end state. The tests cover the count, the score kept for a new pair, and back stopping
 * the thread.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * Opens Result for the pair as the love tests leave it: the start copied the database and, on
     * the way to a test, stored the names in the prefs.
     */
    static Result open(String yourName, String partnerName) {
        // Clicking zodiac stores the names in the prefs. The YourHoroscope it starts is never
        // built, and Result is built without an intent, so it gets the names from the prefs.
        Screens.start(yourName, partnerName).findViewById(R.id.btn_zodiac).performClick();
        return Robolectric.buildActivity(Result.class).setup().get();
    }

    /** Saves a low score for the pair before Result opens, so that its count ends soon. */
    static void saveScore(String yourName, String partnerName, int score) throws IOException {
        // createDataBase makes sure the copy exists before add_name writes the pair's score, so
        // Result finds the score instead of choosing a new one.
        DBHelper saved = new DBHelper(RuntimeEnvironment.getApplication());
        saved.createDataBase();
        saved.add_name(yourName, partnerName, score);
    }

    /** Lets the counter thread tick on the main looper until the end state shows. */
    static void countToEnd(Result result) throws InterruptedException {
        // The counter thread runs in real time. After a first 10 ms idle, the loop sleeps 60 ms
        // and drains the main looper, up to 100 rounds (about 6 s), until btnAgain becomes
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        for (int i = 0; i < 100 && result.btnAgain.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void countsUpToTheSavedScoreThenAgainClosesTheScreen() throws Exception {
        saveScore("Ann", "Bob", 3);
        Result result = open("Ann", "Bob");
        assertEquals("ANN", result.tvYour.getText().toString());
        assertEquals("BOB", result.tvLover.getText().toString());
        // While counting, the label reads "Calculating..." and is animated, the again button is
        // hidden, and after a 10 ms idle the heart's AnimationDrawable is running.
        assertEquals("Calculating...", result.result.getText().toString());
        assertNotNull(result.result.getAnimation());
        assertEquals(View.INVISIBLE, result.btnAgain.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(((AnimationDrawable) result.layout_heart.getBackground()).isRunning());

        countToEnd(result);
        // At the end the percentage equals the saved score of 3, the label reads "Result", both
        // animations have stopped and the share button shows.
        assertEquals("3%", result.tvPersantage.getText().toString());
        assertEquals("Result", result.result.getText().toString());
        assertNull(result.result.getAnimation());
        assertFalse(((AnimationDrawable) result.layout_heart.getBackground()).isRunning());
        assertEquals(View.VISIBLE, result.btn_share.getVisibility());

        result.btnAgain.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void newPairGetsASavedScoreFrom60To99ThatComesBackNextTime() {
        Result first = open("Cy", "Di");
        // With no saved score for Cy and Di, Result picks one from 60 to 99 and stores it, and a
        // second open reads the same value back into res.
        int score = first.myDatabase.get_percentage("Cy", "Di");
        assertTrue(score >= 60 && score <= 99);
        first.onBackPressed();

        Result again = open("Cy", "Di");
        assertEquals(score, again.res);
        again.onBackPressed();
    }

    @Test
    public void backStopsTheCount() throws InterruptedException {
        Result result = open("Ann", "Bob");
        result.onBackPressed();
        // join waits at most 1 s; the thread must have ended by then, and back must also finish
        // the screen.
        result.counterThread.join(1000);
        assertFalse(result.counterThread.isAlive());
        assertTrue(result.isFinishing());
    }
}
