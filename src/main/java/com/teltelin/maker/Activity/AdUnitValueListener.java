/*
 * A link in the splash screen's chain of single database reads. The value lands in
 * AdManager.adUnitId first, then the admob_reward1 read starts with a RewardAdValueListener that
 * holds this link. The database and splash screen are reached through four owner hops, and a
 * cancelled read ends the chain with a toast.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

/**
 * Stores the unit id that AdManager loads native ads with, then reads the reward unit id.
 */
class AdUnitValueListener implements ValueEventListener {
    final AdConfigValueListener owner;

    AdUnitValueListener(AdConfigValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.adUnitId = dataSnapshot.getValue(String.class);
        this.owner.owner.owner.owner.database.child("admob_reward1").addListenerForSingleValueEvent(new RewardAdValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(this.owner.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
