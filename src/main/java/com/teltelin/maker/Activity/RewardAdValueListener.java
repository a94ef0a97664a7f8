/*
 * One step in the splash screen's chain of one-shot Firebase reads. When the reward ad unit id
 * arrives, it is stored in AdManager, and the fb_banner1 read starts with a
 * FacebookIdValueListener that keeps this object as its owner. The database reference and the
 * splash screen are reached through five owner links.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

/**
 * Stores the reward ad unit id, then reads the Facebook banner placement id.
 */
class RewardAdValueListener implements ValueEventListener {
    final AdUnitValueListener owner;

    RewardAdValueListener(AdUnitValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.rewardAdUnitId = dataSnapshot.getValue(String.class);
        this.owner.owner.owner.owner.owner.database.child("fb_banner1").addListenerForSingleValueEvent(new FacebookIdValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On a failed read the user only sees a toast, and fb_banner1 is never requested.
        Toast.makeText(this.owner.owner.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
