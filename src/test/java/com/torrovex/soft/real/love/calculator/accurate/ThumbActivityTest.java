/*
 * Simulates the two thumb pads with touch events and a paused main-looper clock. Only one pad
 * scans at a time, and a hold of 4000 ms completes a scan and adds one to sum_up. A completed pad
 * stays locked. Releasing early counts nothing and resets both pads. After two completed scans the
 * screen finishes and opens Result for the names stored in the prefs.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThumbActivityTest {

    @Before
    public void scannerSoundCanPlay() {
        // Robolectric's MediaPlayer shadow needs media info for a source before it will prepare or
        // play; this gives every source a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void twoFullScansOpenResultForTheStoredPair() {
        MainActivity main = Screens.start("Ann", "Bob");
        main.findViewById(R.id.btn_thumb).performClick();
        ThumbActivity thumb = Screens.next(main, ThumbActivity.class);
        assertEquals("Ann", thumb.text_view_nameOne.getText().toString());
        assertEquals("Bob", thumb.text_view_nameTwo.getText().toString());

        // Pressing pad 1 plays the scanner sound in a loop, adds line_horizontal_1 to pad 1 with
        // the running scan animation, switches the background to scanner_blue_thumb and disables
        // pad 2, so only one pad scans at a time.
        touch(thumb.button_touch_1, MotionEvent.ACTION_DOWN);
        assertTrue(thumb.media_player.isPlaying());
        assertTrue(thumb.media_player.isLooping());
        assertSame(thumb.button_touch_1, thumb.line_horizontal_1.getParent());
        assertSame(thumb.anim, thumb.line_horizontal_1.getAnimation());
        assertEquals(R.drawable.scanner_blue_thumb, shadowOf(thumb.button_touch_1.getBackground()).getCreatedFromResId());
        assertFalse(thumb.button_touch_2.isEnabled());

        // 4000 ms of looper time completes the scan: sum_up becomes 1, pad 1 locks, pad 2 is
        // enabled again, the line is removed and the sound stops.
        hold(4000);
        assertEquals(1, thumb.sum_up);
        assertFalse(thumb.button_touch_1.isEnabled());
        assertTrue(thumb.button_touch_2.isEnabled());
        assertNull(thumb.line_horizontal_1.getParent());
        assertFalse(thumb.media_player.isPlaying());

        touch(thumb.button_touch_2, MotionEvent.ACTION_DOWN);
        // The second completed scan brings sum_up to 2, which finishes the screen and opens Result
        // with the names from the prefs.
        hold(4000);
        assertTrue(thumb.isFinishing());
        Result result = Screens.next(thumb, Result.class);
        assertEquals("ANN", result.tvYour.getText().toString());
        assertEquals("BOB", result.tvLover.getText().toString());
        result.onBackPressed();
    }

    @Test
    public void padReleasedEarlyCountsNothingAndCanBeScannedAgain() {
        // Built directly, without names, because only the pad states matter here.
        ThumbActivity thumb = Robolectric.buildActivity(ThumbActivity.class).setup().get();
        touch(thumb.button_touch_2, MotionEvent.ACTION_DOWN);
        assertFalse(thumb.button_touch_1.isEnabled());
        // Releasing after 2000 ms and then waiting 4000 ms more counts nothing. Both pads are
        // enabled again, the line is removed and the background returns to scanner_pink.
        hold(2000);
        touch(thumb.button_touch_2, MotionEvent.ACTION_UP);
        hold(4000);
        assertEquals(0, thumb.sum_up);
        assertFalse(thumb.media_player.isPlaying());
        assertTrue(thumb.button_touch_1.isEnabled());
        assertTrue(thumb.button_touch_2.isEnabled());
        assertNull(thumb.line_horizontal_2.getParent());
        assertEquals(R.drawable.scanner_pink, shadowOf(thumb.button_touch_2.getBackground()).getCreatedFromResId());

        // The pad that was let go can then complete a full scan, and sum_up becomes 1.
        touch(thumb.button_touch_2, MotionEvent.ACTION_DOWN);
        hold(4000);
        assertEquals(1, thumb.sum_up);
    }

    @Test
    public void padLetGoEarlyLeavesTheCompletedPadLocked() {
        ThumbActivity thumb = Robolectric.buildActivity(ThumbActivity.class).setup().get();
        touch(thumb.button_touch_1, MotionEvent.ACTION_DOWN);
        hold(4000);
        // After pad 1 completes, a quick press and release on pad 2 must not unlock pad 1; the
        // second screen checks the same rule with the pads swapped.
        touch(thumb.button_touch_2, MotionEvent.ACTION_DOWN);
        touch(thumb.button_touch_2, MotionEvent.ACTION_UP);
        assertFalse(thumb.button_touch_1.isEnabled());

        thumb = Robolectric.buildActivity(ThumbActivity.class).setup().get();
        touch(thumb.button_touch_2, MotionEvent.ACTION_DOWN);
        hold(4000);
        touch(thumb.button_touch_1, MotionEvent.ACTION_DOWN);
        touch(thumb.button_touch_1, MotionEvent.ACTION_UP);
        assertFalse(thumb.button_touch_2.isEnabled());
    }

    private static void touch(View pad, int action) {
        // The event sits at (10, 10) inside the pad, with down time and event time 0 and no meta
        // state.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    private static void hold(long millis) {
        // idleFor moves the paused main-looper clock forward, so the delayed posts that end a scan
        // run without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
