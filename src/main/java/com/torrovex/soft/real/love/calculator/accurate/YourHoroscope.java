/*
 * Lets the user pick their own zodiac sign from twelve buttons and then moves on to HerHoroscope.
 * get_tag stores the tapped view's tag in tag. The floating action button shows a prompt while tag
 * is still empty, and otherwise opens HerHoroscope and finishes this screen. prefs is opened on
 * the file named by Storeprefrences.PREFS_NAAME.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class YourHoroscope extends AppCompatActivity {


    private Button y_ar, y_tu, y_gu, y_cen, y_leo, y_vir, y_lib, y_sco, y_sag, y_cap, y_au, y_pi;
    /**
     * An empty tag means no sign has been chosen yet, which the fab's click handler checks.
     */
    String tag = "";

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_horoscope);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        y_ar = findViewById(R.id.y_aries);
        y_tu = findViewById(R.id.y_taurus);
        y_gu = findViewById(R.id.y_gemnay);
        y_cen = findViewById(R.id.y_cencar);
        y_leo = findViewById(R.id.y_leo);
        y_vir = findViewById(R.id.y_virgo);
        y_lib = findViewById(R.id.y_libra);
        y_sco = findViewById(R.id.y_scorpio);
        y_sag = findViewById(R.id.y_sagi);
        y_cap = findViewById(R.id.y_capricorn);
        y_au = findViewById(R.id.y_aquarus);
        y_pi = findViewById(R.id.y_pisces);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tag.equalsIgnoreCase(""))
                    Toast.makeText(getApplicationContext(), "Select Your Zodiac", Toast.LENGTH_SHORT).show();
                else {
                    Intent i = new Intent(getApplicationContext(), HerHoroscope.class);
                    startActivity(i);
                    // Finishing removes this screen, so Back from HerHoroscope does not return
                    // here.
                    finish();
                }
            }
        });
    }


    /**
     * Each tap replaces the previous choice; the tapped view must carry a non-null tag, since
     * toString is called on it.
     */
    public void get_tag(View view) {
        tag = view.getTag().toString();
        Toast.makeText(getApplicationContext(), "Your Zodiac Selected", Toast.LENGTH_SHORT).show();

    }
}
