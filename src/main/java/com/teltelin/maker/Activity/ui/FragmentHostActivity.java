/*
 * Simple three-tab host: each nav button replaces the single fragment in fragment_container with a
 * new fragment instance. The activity itself is the click listener for all three buttons, and it
 * tells them apart by view id.
 */
package com.teltelin.maker.Activity.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.teltelin.maker.Activity.ui.gallery.GalleryFragment;
import com.teltelin.maker.Activity.ui.home.HomeFragment;
import com.teltelin.maker.Activity.ui.slideshow.SlideshowFragment;
import com.teltelin.maker.R;

/**
 * Hosts the home, gallery and slideshow fragments, one button each; home shows first.
 */
public class FragmentHostActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_host);
        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_gallery).setOnClickListener(this);
        findViewById(R.id.nav_slideshow).setOnClickListener(this);
        // On recreation the fragment manager restores the fragment that was shown, so home is
        // added only on a fresh start.
        if (bundle == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nav_gallery) {
            show(new GalleryFragment());
        } else if (view.getId() == R.id.nav_slideshow) {
            show(new SlideshowFragment());
        } else {
            // Any id other than gallery or slideshow, which here means nav_home, falls back to
            // home.
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace is not added to the back stack, so back leaves the activity instead of stepping
        // through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
