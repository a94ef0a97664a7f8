/*
 * One step in a chain of one-shot Firebase reads that the splash screen starts. When the
 * fb_banner1 value arrives, it is stored as AdManager.appId, and the chain continues by reading
 * native_ads into a ConfigValueListener. The database reference and the splash screen are reached
 * through six owner links.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

/**
 * Stores the Facebook banner placement id (used when set), then reads the native ad flag.
 */
class FacebookIdValueListener implements ValueEventListener {
    final RewardAdValueListener owner;

    FacebookIdValueListener(RewardAdValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.appId = dataSnapshot.getValue(String.class);
        this.owner.owner.owner.owner.owner.owner.database.child("native_ads").addListenerForSingleValueEvent(new ConfigValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed read only shows a toast, and no further read is started, so the chain ends
        // here.
        Toast.makeText(this.owner.owner.owner.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
