/*
 * One link in the splash screen's chain of single database reads. The value is saved into
 * AdManager before the next read starts, and the database and splash screen are reached by
 * following three owner hops to the object that holds them. A cancelled read ends the chain with a
 * toast.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

/**
 * Stores the native ad unit id, then reads the unit id that AdManager loads native ads with.
 */
class AdConfigValueListener implements ValueEventListener {
    final NativeAdConfigListener owner;

    AdConfigValueListener(NativeAdConfigListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.nativeAdUnitId = dataSnapshot.getValue(String.class);
        this.owner.owner.owner.database.child("admob_adunit1").addListenerForSingleValueEvent(new AdUnitValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(this.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
