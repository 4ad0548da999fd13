/*
 * Shows the about screen with a 50-dp-high banner ad placed in its fbbannerad container and loaded
 * when the screen is created.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class AboutUs extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    private AdView adView;

    //Code for show fb ads


    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);


        // The ad unit id comes from the fb_banner string resource. The banner is added to the
        // container first and only then told to load.
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fbbannerad);
        adContainer.addView(adView);
        adView.loadAd();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
