/*
 * Shows a compatibility percentage for the two stored names while counting up to it under an
 * animated heart. It reads the names from shared preferences and uses the percentage stored for
 * that pair. When none is stored, it uses a random value from 60 to 99 and saves it. A background
 * thread posts one step to the UI thread every 120 ms until the count reaches the target. The last
 * step stops the animations and reveals the again and share buttons.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Random;

public class Result extends AppCompatActivity {

    RelativeLayout llSub;
    TextView tvPersantage, result;
    TextView tvLover, tvYour;
    ImageView photo1, photo2;
    ImageView btnAgain;
    ImageView btn_share;
    LinearLayout layout_heart;
    DBHelper myDatabase;
    long firstTime = 0;
    int ptage;
    private String name;
    private String hername;
    SharedPreferences prefs;
    Thread counterThread;
    private int counter = 0;
    int res;
    Animation animBlink;
    double persant;
    DBHelper dbhelper;
    String me, her;
    private int total = 0;

    Bitmap your_dp, lover_dp;
    AnimationDrawable frameAnimation;

    ImageView title_iv;
    private AdView adView;
    private InterstitialAd interstitialAd;

    int adchooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fbbannerad);
        adContainer.addView(adView);
        adView.loadAd();

        // Each photo is null when the starting intent carries no such extra; both are passed on
        // unchanged to the share screen.
        your_dp = getIntent().getParcelableExtra("your_dp");
        lover_dp = getIntent().getParcelableExtra("lover_dp");


        myDatabase = new DBHelper(getApplicationContext());
        // openDataBase sets the connection that get_percentage uses; a failure here is only
        // printed.
        try {
            myDatabase.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        llSub = findViewById(R.id.llSub);
        tvYour = findViewById(R.id.tvYour);
        tvLover = findViewById(R.id.tvLover);

        photo1 = findViewById(R.id.photo1);
        photo2 = findViewById(R.id.photo2);
        result = findViewById(R.id.result);

        result.setVisibility(View.VISIBLE);
        btnAgain = findViewById(R.id.btnAgain);
        btn_share = findViewById(R.id.btn_share);


        tvPersantage = findViewById(R.id.tvPersantage);
        layout_heart = findViewById(R.id.layout_heart);


        result.setText("Calculating...");
        animBlink = AnimationUtils.loadAnimation(this,
                R.anim.blink);

        result.startAnimation(animBlink);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);

        tvLover.setVisibility(View.VISIBLE);
        tvYour.setVisibility(View.VISIBLE);

        name = prefs.getString(Storeprefrences.MY_NAME, "");
        hername = prefs.getString(Storeprefrences.HER_NAME, "");

        tvYour.setText(name.toUpperCase(Locale.ENGLISH));
        tvLover.setText(hername.toUpperCase(Locale.ENGLISH));


        // A result of 0 means no row exists for these two names in this order.
        ptage = myDatabase.get_percentage(name, hername);
        firstTime = System.currentTimeMillis();

        Random ran = new Random();
        // nextInt(40) gives 0 to 39, so y falls between 60 and 99; a draw of 17 gives 77. The
        // value is drawn every time but used only when no percentage is stored.
        double y = ran.nextInt(40) + 60;
        persant = y;

        if (ptage == 0) {
            total = (int) y;
            res = (int) y;

            // Saving the value makes the same pair get the same percentage on later visits.
            myDatabase.add_name(name, hername, (int) y);
        } else {
            total = ptage;
            res = ptage;
        }


        layout_heart.setBackgroundResource(R.drawable.frame_animation);


        // Starting the animation through the handler makes it run after onCreate returns.
        // frameAnimation is set here, and the final counting step stops it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                frameAnimation = (AnimationDrawable) layout_heart.getBackground();
                frameAnimation.start();
            }
        }, 5);


        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adchooser = 1;
                // The listener finishes this screen once the ad is dismissed or fails to load, so
                // leaving waits on the ad.
                loadinterstitialadd();


            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                adchooser = 2;
                Intent i = new Intent(getApplicationContext(), ShareImageActivity.class);
                i.putExtra("your_dp", your_dp);
                i.putExtra("lover_dp", lover_dp);
                // res holds the target percentage as an int.
                i.putExtra("result", res);
                startActivity(i);
                finish();


            }
        });


        counterThread = new CounterThread();
        counterThread.start();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the counting when the user leaves with back; the thread also ends by itself once
        // the counter reaches total.
        counterThread.interrupt();

    }


    /**
     * Grabs llSub's drawing cache as a bitmap, saves it to the image store and offers it to any
     * app handling ACTION_SEND for images, granting read permission on the URI.
     */
    public void share_image() {

        llSub.setDrawingCacheEnabled(true);
        Uri mUri = getImageUri(llSub.getDrawingCache());
        llSub.setDrawingCacheEnabled(false);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        sharingIntent.setType("image/*");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(sharingIntent);


    }

    /**
     * Inserts the bitmap into the device's image store under the title Title. Returns the new
     * entry's URI, parsed from the string that insertImage returns.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    class CounterThread extends Thread {
        public void run() {
            // Each step waits 120 ms, so a target of 80 takes about 80 × 120 ms = 9.6 s. An
            // interrupt during sleep clears the flag, so the catch is what ends the loop.
            while (!isInterrupted()) {
                try {
                    Thread.sleep(120);
                    runOnUiThread(new PercentUpdater());
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        class PercentUpdater implements Runnable {
            public void run() {
                // Runs on the UI thread, so counter and the views are touched only from there.
                // Shows 1%, 2% and so on.
                counter++;

                tvPersantage.setText(counter + "%");
                // Counting ends on the step where counter reaches total; a 77% result takes 77
                // steps.
                if (counter >= total) {

                    result.clearAnimation();
                    counterThread.interrupt();

                    result.setText("Result");
                    btnAgain.setVisibility(View.VISIBLE);
                    btn_share.setVisibility(View.VISIBLE);
                    frameAnimation.stop();
                }
            }

        }
    }


    /**
     * Each call builds a new interstitial that shows as soon as it loads.
     */
    public void loadinterstitialadd() {

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersticial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();
    }

}
