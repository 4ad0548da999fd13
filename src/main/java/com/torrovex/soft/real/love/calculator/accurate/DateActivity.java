/*
 * Collects both names and both birth dates, saves the names and moves on to the result screen.
 * Touching a date field opens a date picker. The chosen date goes into the shared calendar and
 * appears in the matching field in MM/dd/yy form. Pressing the test image validates the four
 * fields, stores the names in shared preferences, starts Result and finishes this screen. It then
 * requests an interstitial that shows itself once loaded. The birth dates are only checked for
 * being non-empty and are not passed on.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateActivity extends AppCompatActivity {

    EditText ed_yourdob, ed_loverdob;
    String name, yourdob, partner, herdob;
    /**
     * Both pickers share this calendar, so each one opens at the date last chosen in either field,
     * and each choice overwrites it.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener yourDateListener, loverDateListener;
    SharedPreferences prefs;
    DBHelper myDatabase;
    DBHelper dbhelper;
    EditText ed_your, ed_partner;
    ImageView img_test;
    int decider;

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fbbannerad);
        adContainer.addView(adView);
        adView.loadAd();

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
        ed_your = findViewById(R.id.name_et);
        ed_partner = findViewById(R.id.lover_et);

        ed_yourdob = findViewById(R.id.date_et);
        ed_loverdob = findViewById(R.id.date_lover);
        img_test = findViewById(R.id.test_iv);
        decider = getIntent().getIntExtra("decide", 0);


        myCalendar = Calendar.getInstance();
        yourDateListener = new YourDateSetListener();
        loverDateListener = new LoverDateSetListener();

        ed_yourdob.setOnTouchListener(new YourDobTouchListener());
        ed_loverdob.setOnTouchListener(new LoverDobTouchListener());


        img_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                check_data();

            }
        });


    }


    /**
     * Checks the fields in a fixed order: name, partner, your date, lover date. Only the first
     * empty one gets a toast; with both names filled and no dates, it asks only for your birthday.
     * Only a fully empty string fails, so text made of spaces passes.
     */
    public void check_data() {
        name = ed_your.getText().toString();
        partner = ed_partner.getText().toString();
        yourdob = ed_yourdob.getText().toString();
        herdob = ed_loverdob.getText().toString();


        if (name.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Enter Your Name", Toast.LENGTH_SHORT).show();

        } else if (partner.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Enter Your  partner Name", Toast.LENGTH_SHORT).show();

        } else if (yourdob.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Enter Your Birthday", Toast.LENGTH_SHORT).show();

        } else if (herdob.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Enter Your lover Birthday", Toast.LENGTH_SHORT).show();


        } else {

            // Result reads these two keys to show the names and look up the percentage. commit
            // writes synchronously, so both values are stored before Result starts.
            prefs.edit().putString(Storeprefrences.MY_NAME, name).commit();
            prefs.edit().putString(Storeprefrences.HER_NAME, partner).commit();

            Intent intenet = new Intent(getApplicationContext(), Result.class);
            startActivity(intenet);

            // Finishing removes this screen, so pressing back in Result does not return here.
            finish();
            // The listener set up in loadinterstitialadd shows the ad as soon as it loads.
            loadinterstitialadd();

        }
    }


    /**
     * The dialog opens on ACTION_DOWN only, so one touch opens one picker. Returning true consumes
     * every touch event, so the field never handles touches itself.
     */
    class YourDobTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {


                new DatePickerDialog(DateActivity.this, yourDateListener, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();


            }
            return true;
        }
    }

    /**
     * Works the same as YourDobTouchListener, but hands the chosen date to the lover field's
     * listener.
     */
    class LoverDobTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                new DatePickerDialog(DateActivity.this, loverDateListener, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();


            }
            return true;
        }
    }

    /**
     * The picker's month is zero-based, as Calendar.MONTH expects, so it is stored unchanged;
     * March arrives as 2.
     */
    class YourDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();

        }

    }

    class LoverDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel2();

        }

    }

    /**
     * Uses a two-digit year in US locale, so 5 March 1990 becomes 03/05/90.
     */
    private void updateLabel() {

        String myFormatYear = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormatYear, Locale.US);

        ed_yourdob.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Works like updateLabel but fills the lover date field.
     */
    private void updateLabel2() {

        String myFormatYear = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormatYear, Locale.US);

        ed_loverdob.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Each call builds a new interstitial from the fb_intersticial string id. onAdLoaded shows it
     * at once, while a dismissal or an error does nothing here.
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
            }

            @Override
            public void onError(Ad ad, AdError adError) {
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
