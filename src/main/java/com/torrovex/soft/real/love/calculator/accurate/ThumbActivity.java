/*
 * Runs a two-pad thumb scan, in which holding a pad for four seconds counts one completed scan in
 * sum_up. On press, a touch listener locks the other pad, plays a looping sound, sweeps a line
 * down and up the pad, and starts a counting thread and a 4000 ms timeout. A release before the
 * timeout, or the timeout itself, goes through action_up_One or action_up_Two, which tear all of
 * these down. The player, animation, thread, timeout handler and counter are single shared fields,
 * so only one pad may scan at a time, which the cross-locking keeps. Once both pads have
 * completed, check_both_scanner opens Result and closes this activity.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ThumbActivity extends AppCompatActivity {


    public Intent intent;
    /**
     * Number of pads whose scan reached the 4000 ms timeout; it rises only in the two timeout
     * tasks, and check_both_scanner moves on when it reaches 2.
     */
    public int sum_up;


    /**
     * Raised on an aborted release to end the matching progress loop, and reset to false on each
     * press.
     */
    boolean stop_progress_one, stop_progress_two;
    public MediaPlayer media_player;
    public TranslateAnimation anim;
    public DisplayMetrics dm;

    public RelativeLayout button_touch_1, button_touch_2;
    /**
     * Progress shared by both pads, stepped by 2 on the worker thread and reset to 0 whenever a
     * scan ends.
     */
    public int counter;
    public int screen_height, screen_width;
    public LinearLayout line_horizontal_1, line_horizontal_2;
    public TextView text_view_nameOne, text_view_nameTwo;

    public String name_1, name_2;

    /**
     * Replaced on each press and given only that scan's timeout, so clearing all its callbacks
     * cancels just the pending timeout.
     */
    public Handler mHandler;
    ImageView imageView;

    private Handler handler, mHandlerr, progressBarHandler;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        button_touch_1 = findViewById(R.id.scan_1);
        line_horizontal_1 = findViewById(R.id.line_dropdonw);

        button_touch_2 = findViewById(R.id.scan_2);
        line_horizontal_2 = findViewById(R.id.line_dropdonw2);

        text_view_nameOne = findViewById(R.id.name_first);
        text_view_nameTwo = findViewById(R.id.name_second);


        // The scan lines start detached and are added only while a pad is held, so each removeView
        // in the action_up methods pairs with one addView on press.
        button_touch_1.removeView(line_horizontal_1);
        button_touch_2.removeView(line_horizontal_2);

        stop_progress_one = false;
        stop_progress_two = false;
        counter = 0;
        mHandlerr = new Handler();
        progressBarHandler = new Handler();
        handler = new Handler();
        sum_up = 0;

        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;


        Intent i = getIntent();
        // The names arrive under the extra keys namefirst and namesecond; they are shown here and
        // forwarded by ResultNavigator.
        name_1 = i.getStringExtra("namefirst");
        name_2 = i.getStringExtra("namesecond");


        text_view_nameOne.setText(name_1);
        text_view_nameTwo.setText(name_2);

        button_touch_1.setOnTouchListener(new ScanOneTouchListener());
        button_touch_2.setOnTouchListener(new ScanTwoTouchListener());

    }

    class ScanTwoTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Locking the other pad stops a second press from overwriting the shared
                    // player, animation, thread and timeout fields while this scan runs.
                    button_touch_1.setEnabled(false);


                    button_touch_2.addView(line_horizontal_2);
                    button_touch_2.setBackgroundResource(R.drawable.scanner_pink_thumb);

                    int height = button_touch_2.getHeight();// get height of RelativeLayout

                    media_player = MediaPlayer.create(getApplicationContext(), R.raw.scanner);
                    media_player.setLooping(true);
                    media_player.start();

                    // Sweeps the line from the top to 50 px above the pad's bottom and back, each
                    // leg taking 2000 ms; on a 400 px pad it travels from 0 to 350 px.
                    anim = new TranslateAnimation(0, 0, 0, height - 50);
                    anim.setDuration(2000);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);

                    line_horizontal_2.startAnimation(anim);
                    stop_progress_two = false;
                    thread = new Thread(new ScanTwoProgressTask());
                    thread.start();
                    mHandler = new Handler();
                    // If the finger is still down after 4000 ms, ScanTwoTimeoutTask counts this
                    // pad as done; an earlier release clears this callback in action_up_Two.
                    mHandler.postDelayed(new ScanTwoTimeoutTask(), 4000L);

                    break;
                // Releasing or a cancelled touch before the timeout counts as an aborted scan and
                // leaves sum_up unchanged. sum_up is 1 here only when pad one has completed, and
                // then pad one stays locked.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    button_touch_1.setEnabled(sum_up == 0);
                    action_up_Two(2);
                    break;
            }
            return true;
        }

        class ScanTwoProgressTask implements Runnable {
            // Advances the scan counter until it passes the limit or the scan is released
            @Override
            public void run() {
                // At 2 per 60 ms step, counter climbs from 0 to 100 in 50 steps, about 3000 ms, so
                // the loop normally ends before the 4000 ms timeout.
                while (counter <= 98 && !stop_progress_two) {
                    counter += 2;

                    handler.post(new ScanTwoTickTask());
                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            class ScanTwoTickTask implements Runnable {
                @Override
                public void run() {

                }
            }
        }

        class ScanTwoTimeoutTask implements Runnable {
            @Override
            public void run() {
                // Completion of pad two unlocks pad one for its own scan, while pad two itself is
                // locked inside action_up_Two(1).
                button_touch_1.setEnabled(true);
                sum_up = sum_up + 1;
                action_up_Two(1);
            }
        }
    }

    class ScanOneTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {


            switch (motionEvent.getAction()) {


                case MotionEvent.ACTION_DOWN:
                    button_touch_2.setEnabled(false);
                    // Same press handling as pad two, using the blue drawables and the pad-one
                    // flag and tasks.
                    button_touch_1.addView(line_horizontal_1);
                    button_touch_1.setBackgroundResource(R.drawable.scanner_blue_thumb);

                    media_player = MediaPlayer.create(getApplicationContext(), R.raw.scanner);
                    media_player.setLooping(true);
                    media_player.start();

                    int height = button_touch_1.getHeight();// get height of RelativeLayout

                    anim = new TranslateAnimation(0, 0, 0, height - 50);
                    anim.setDuration(2000);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);

                    line_horizontal_1.startAnimation(anim);
                    stop_progress_one = false;
                    thread = new Thread(new ScanOneProgressTask());
                    thread.start();
                    mHandler = new Handler();
                    mHandler.postDelayed(new ScanOneTimeoutTask(), 4000L);
                    break;

                // As on the second pad: a completed pad two stays locked.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    button_touch_2.setEnabled(sum_up == 0);
                    action_up_One(2);
                    break;
            }
            return true;
        }


        class ScanOneProgressTask implements Runnable {
            // Advances the scan counter until it passes the limit or the scan is released
            @Override
            public void run() {
                while (counter <= 98 && !stop_progress_one) {
                    counter += 2;

                    handler.post(new ScanOneTickTask());
                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            class ScanOneTickTask implements Runnable {
                @Override
                public void run() {

                }
            }
        }

        class ScanOneTimeoutTask implements Runnable {
            @Override
            public void run() {
                // Completion of pad one unlocks pad two, counts the scan and closes it through
                // action_up_One(1).
                button_touch_2.setEnabled(true);
                sum_up = sum_up + 1;
                action_up_One(1);
            }
        }
    }

    Thread thread;

    /**
     * Ends a scan on pad two: i == 2 is an aborted release (flag set, plain background restored)
     * and i == 1 a completed scan (pad kept on its thumb background). Either way it releases the
     * player, cancels the timeout, resets counter, stops the sweep, detaches the line and then
     * checks whether both pads are done.
     */
    public void action_up_Two(int i) {
        if (media_player.isPlaying()) {
            media_player.pause();
            media_player.stop();
        }
        // The player is released on every call and recreated on the next press, so each press must
        // lead to exactly one call here.
        media_player.release();
        if (i == 2) {
            stop_progress_two = true;
            button_touch_2.setBackgroundResource(R.drawable.scanner_pink);
        } else if (i == 1) {
            // A disabled view no longer hands touches to its OnTouchListener, so the later lifting
            // of this finger does not run action_up_Two(2) as well.
            button_touch_2.setEnabled(false);
            button_touch_2.setBackgroundResource(R.drawable.scanner_pink_thumb);
        }

        // On a release this cancels the still-pending 4000 ms timeout; on the timeout path that
        // callback has already run.
        mHandler.removeCallbacksAndMessages(null);
        counter = 0;
        thread.interrupt();
        handler.removeCallbacks(null);
        line_horizontal_2.clearAnimation();
        anim.reset();
        button_touch_2.removeView(line_horizontal_2);
        check_both_scanner();
    }

    /**
     * Same teardown as action_up_Two for pad one, with i meaning the same: 2 for an aborted
     * release, 1 for a completed scan.
     */
    public void action_up_One(int i) {
        if (media_player.isPlaying()) {
            media_player.pause();
            media_player.stop();
        }
        media_player.release();

        if (i == 2) {
            button_touch_1.setBackgroundResource(R.drawable.scanner_blue);
            stop_progress_one = true;
        } else if (i == 1) {
            button_touch_1.setEnabled(false);
            button_touch_1.setBackgroundResource(R.drawable.scanner_blue_thumb);
        }

        mHandler.removeCallbacksAndMessages(null);
        counter = 0;
        thread.interrupt();
        handler.removeCallbacks(null);
        line_horizontal_1.clearAnimation();
        anim.reset();
        button_touch_1.removeView(line_horizontal_1);
        check_both_scanner();

    }

    public void check_both_scanner() {

        // sum_up reaches 2 only after both timeout tasks have run, since nothing else raises it;
        // Result is started here without the name extras.
        if (sum_up == 2) {
            intent = new Intent(getApplicationContext(), Result.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Opens Result with both names under the same keys they were read from, and finishes so that
     * Back does not return to the scanner.
     */
    class ResultNavigator implements Runnable {
        @Override
        public void run() {
            intent = new Intent(getApplicationContext(), Result.class);
            intent.putExtra("namefirst", name_1);
            intent.putExtra("namesecond", name_2);

            startActivity(intent);
            finish();
        }
    }
}
