/*
 * Reads the flag node from the database, stores it as AdManager's interstitial-enabled string,
 * and, when the value is exactly true, starts a single read of "app_versionCode" handled by
 * AppVersionValueListener. It is one link in a chain of nested listeners whose owner fields lead
 * back to the object holding the database reference and the splash activity.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

class AppFlagValueListener implements ValueEventListener {
    final ConfigValueListener owner;

    AppFlagValueListener(ConfigValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.interstitialAdEnabled = dataSnapshot.getValue(String.class);
        // matches is a whole-string regex match, so only the exact text true continues the chain;
        // any other value skips the version and newapp reads.
        if (dataSnapshot.getValue().toString().matches("true")) {
            // climbs the nested listeners back to the splash loader that holds the database reference
            this.owner.owner.owner.owner.owner.owner.owner.owner.database.child("app_versionCode").addListenerForSingleValueEvent(new AppVersionValueListener(this));
        }
        // configLoaded is set on every successful read, whether or not the chained version read
        // was started.
        this.owner.owner.owner.owner.owner.owner.owner.owner.splashActivity.configLoaded = true;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read shows a short toast on the splash activity, starts no further read and
        // leaves configLoaded unchanged.
        Toast.makeText(this.owner.owner.owner.owner.owner.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
