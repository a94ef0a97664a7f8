package com.teltelin.maker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import prineria.TabsPagerAdapter;

/**
 * The tabs screen: created videos and saved status images, one page each.
 */
public class TabsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tabs);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The pages belong to this activity's fragment manager; TabsPagerAdapter sets their number
        // and order.
        viewPager.setAdapter(new TabsPagerAdapter(this, getSupportFragmentManager()));
    }
}
