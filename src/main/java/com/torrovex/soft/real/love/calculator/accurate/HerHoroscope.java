/*
 * Lets the user choose a partner zodiac sign and then go on to the result screen. get_tag stores
 * the tag of whatever view it is called with. The floating button starts Result and finishes this
 * screen only once a tag is stored. The chosen tag stays in this activity and is not passed to
 * Result.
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

public class HerHoroscope extends AppCompatActivity {


    private Button h_ar, h_tu, h_gu;
    private Button h_cen, h_leo, h_vir;
    private Button h_lib, h_sco, h_sag;
    private Button h_au, h_pi;
    private Button h_cap;
    /**
     * Stays empty until get_tag runs, and that empty value is what blocks the floating button.
     */
    String tag = "";
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_her_horoscope);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        h_ar = findViewById(R.id.h_aries);
        h_tu = findViewById(R.id.h_taurus);
        h_gu = findViewById(R.id.h_gemnay);

        h_cen = findViewById(R.id.h_cencar);
        h_leo = findViewById(R.id.h_leo);
        h_vir = findViewById(R.id.h_virgo);

        h_lib = findViewById(R.id.h_libra);
        h_sco = findViewById(R.id.h_scorpio);
        h_sag = findViewById(R.id.h_sagi);

        h_cap = findViewById(R.id.h_capricorn);

        h_au = findViewById(R.id.h_aquarus);
        h_pi = findViewById(R.id.h_pisces);


        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no sign chosen, the screen only shows a toast and stays open.
                if (tag.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Select His/Her Zodiac", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intenet = new Intent(getApplicationContext(), Result.class);
                    startActivity(intenet);
                    finish();


                }

            }
        });

    }

    /**
     * Reads the view's tag as a string, so every view used with this method needs a non-null tag.
     * A later call replaces the earlier choice.
     */
    public void get_tag(View view) {

        tag = view.getTag().toString();

        Toast.makeText(getApplicationContext(), "Partner Zodiac Selected", Toast.LENGTH_SHORT).show();
    }


}
