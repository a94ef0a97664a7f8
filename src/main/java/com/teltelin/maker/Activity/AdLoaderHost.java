package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import base.BaseActivity;

/**
 * Start of the config chain, holding the database reference and the splash screen for every later
 * link: stores base_url, then reads the banner unit id.
 */
class AdLoaderHost implements ValueEventListener {
    final SplashActivity splashActivity;
    final DatabaseReference database;

    AdLoaderHost(SplashActivity splashActivity, DatabaseReference database) {
        this.splashActivity = splashActivity;
        this.database = database;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // BaseActivity.resolveUrl resolves templates.json and the template urls against this.
        BaseActivity.baseUrl = dataSnapshot.getValue(String.class);
        // Each link starts the next read from its own onDataChange, so only one key is read at a
        // time.
        this.database.child("admob_banner1").addListenerForSingleValueEvent(new InterstitialConfigListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Cancellation stops the chain here and leaves every later value unset.
        Toast.makeText(this.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
