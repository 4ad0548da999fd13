/*
 * Start screen that reads two names, makes sure the bundled database is in place through
 * DBHelper.createDataBase, and opens one of four screens from the layout's click handlers. The
 * date and about screens open without touching the names. The thumb and zodiac handlers first
 * write both names to the private prefs through save_names, and thumb also sends them as the
 * extras "namefirst" and "namesecond". The prefs and the two EditText fields are set in onCreate,
 * so they are ready before any handler can run.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

/**
 * Start screen: copies the database on first run and opens each love test with the two names.
 */
public class MainActivity extends AppCompatActivity {

    EditText ed_your, ed_partner;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
        ed_your = findViewById(R.id.name_et);
        ed_partner = findViewById(R.id.lover_et);

        try {
            // An IOException from the copy only has its stack trace printed, so the start screen
            // opens whether or not the copy worked.
            new DBHelper(getApplicationContext()).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result reads the pair from the prefs, so the screens that do not ask for names get them here.
     */
    private void save_names() {
        // Each name is written in its own commit, which is synchronous, so the values are on disk
        // before the next screen starts; the text is stored exactly as typed, empty string
        // included.
        prefs.edit().putString(Storeprefrences.MY_NAME, ed_your.getText().toString()).commit();
        prefs.edit().putString(Storeprefrences.HER_NAME, ed_partner.getText().toString()).commit();
    }

    public void open_date(View view) {
        startActivity(new Intent(getApplicationContext(), DateActivity.class));
    }

    public void open_thumb(View view) {
        save_names();
        Intent i = new Intent(getApplicationContext(), ThumbActivity.class);
        // The extras carry the same raw text that was just saved to the prefs.
        i.putExtra("namefirst", ed_your.getText().toString());
        i.putExtra("namesecond", ed_partner.getText().toString());
        startActivity(i);
    }

    public void open_zodiac(View view) {
        save_names();
        startActivity(new Intent(getApplicationContext(), YourHoroscope.class));
    }

    public void open_about(View view) {
        startActivity(new Intent(getApplicationContext(), AboutUs.class));
    }
}
