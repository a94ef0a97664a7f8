/*
 * Screen with a black navigation bar and no title that reads a url extra, sets
 * AdManager.nativeAdEnabled, and hooks its positive and negative buttons to their listeners, each
 * given this activity. Back press is ignored and touches outside do not finish it, so neither
 * gesture leaves the screen.
 */
package com.teltelin.maker.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;

public class UpdateActivity extends AppCompatActivity {
    Button primaryButton;
    Button secondaryButton;
    /**
     * Taken from the intent's "url" extra; null when the caller sent none.
     */
    String url;

    // Back press is ignored on this screen
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Without this flag the window does not draw the system bar background, so the
            // navigation bar color would have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        // Requested before setContentView, which Android requires for window features.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update);
        setFinishOnTouchOutside(false);
        this.url = getIntent().getStringExtra("url");
        // Stored as the string "true", not a boolean.
        AdManager.nativeAdEnabled = "true";
        this.primaryButton = (Button) findViewById(R.id.positive);
        this.primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
        this.secondaryButton = (Button) findViewById(R.id.negative);
        this.secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
    }
}
