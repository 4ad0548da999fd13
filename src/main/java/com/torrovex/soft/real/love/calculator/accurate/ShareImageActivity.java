package com.torrovex.soft.real.love.calculator.accurate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the two photos and the score that Result hands on, and shares them as one image.
 */
public class ShareImageActivity extends AppCompatActivity {

    /**
     * llSub is the area that becomes the shared image.
     */
    LinearLayout llSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        llSub = findViewById(R.id.llSub);

        // A photo that was not sent keeps the layout's placeholder.
        Bitmap your_dp = getIntent().getParcelableExtra("your_dp");
        Bitmap lover_dp = getIntent().getParcelableExtra("lover_dp");
        if (your_dp != null) {
            ((ImageView) findViewById(R.id.photo1)).setImageBitmap(your_dp);
        }
        if (lover_dp != null) {
            ((ImageView) findViewById(R.id.photo2)).setImageBitmap(lover_dp);
        }
        TextView tvPersantage = findViewById(R.id.tvPersantage);
        // Without a "result" extra the score shows as "0%".
        tvPersantage.setText(getIntent().getIntExtra("result", 0) + "%");
    }

    /**
     * Called from the layout's share button: stores llSub as an image in MediaStore and sends its
     * Uri.
     */
    public void share_image(View view) {
        // The cache is on only for the capture, so getDrawingCache() returns a bitmap of llSub as
        // shown.
        llSub.setDrawingCacheEnabled(true);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), llSub.getDrawingCache(), "Title", null);
        llSub.setDrawingCacheEnabled(false);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The path returned by MediaStore is parsed into the content Uri that is sent.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        sharingIntent.setType("image/*");
        // The receiving app needs this grant to read the content Uri.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(sharingIntent);
    }
}
