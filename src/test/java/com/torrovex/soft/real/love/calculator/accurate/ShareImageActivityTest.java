/*
 * Checks ShareImageActivity along two routes. From a finished count on Result, it must show the
 * saved score and send a share intent for the captured image. Built directly with two bitmaps, it
 * must show those bitmaps in place of the placeholders.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {

    @Test
    public void shareOnResultShowsTheScoreAndSendsItAsAnImage() throws Exception {
        // A score of 2 makes the count end after a few ticks.
        ResultTest.saveScore("Ann", "Bob", 2);
        Result result = ResultTest.open("Ann", "Bob");
        ResultTest.countToEnd(result);
        // Result's share button opens ShareImageActivity, which shows the score it receives as
        // "2%".
        result.btn_share.performClick();
        ShareImageActivity share = Screens.next(result, ShareImageActivity.class);
        assertEquals("2%", ((TextView) share.findViewById(R.id.tvPersantage)).getText().toString());

        share.findViewById(R.id.btn_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void givenPhotosTakeThePlaceholdersPlace() {
        // The same 8x8 bitmap goes into both extras, and photo2 must show that exact object
        // (assertSame), not a copy or the placeholder.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent().putExtra("your_dp", photo).putExtra("lover_dp", photo);
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
        ImageView photo2 = share.findViewById(R.id.photo2);
        assertSame(photo, ((BitmapDrawable) photo2.getDrawable()).getBitmap());
    }
}
