package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

/**
 * Stores the native ad flag, then reads the interstitial flag.
 */
class ConfigValueListener implements ValueEventListener {
    final FacebookIdValueListener owner;

    ConfigValueListener(FacebookIdValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Stored as the raw string, not parsed to a flag; a missing key stores null.
        AdManager.nativeAdEnabled = dataSnapshot.getValue(String.class);
        // Seven owners up is the object that holds the database. The interstitial flag is read
        // only after this value is stored.
        this.owner.owner.owner.owner.owner.owner.owner.database.child("interstitial_ads").addListenerForSingleValueEvent(new AppFlagValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read ends the chain before the interstitial flag is read.
        Toast.makeText(this.owner.owner.owner.owner.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
