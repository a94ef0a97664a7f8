/*
 * First step in a chain of one-time Firebase reads for ad unit ids. It stores the value read here
 * in AdManager.bannerAdUnitId, then reads admob_intestial1 with NativeAdConfigListener, which
 * reaches the database and splash activity through this listener.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

class InterstitialConfigListener implements ValueEventListener {
    final AdLoaderHost owner;

    InterstitialConfigListener(AdLoaderHost parent) {
        this.owner = parent;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.bannerAdUnitId = dataSnapshot.getValue(String.class);
        this.owner.database.child("admob_intestial1").addListenerForSingleValueEvent(new NativeAdConfigListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A failed read ends the chain here; it only shows a toast.
        Toast.makeText(this.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
