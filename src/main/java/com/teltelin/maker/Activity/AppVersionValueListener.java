/*
 * Second link in the config chain: stores the "app_versionCode" node as AdManager's interstitial
 * interval string, then requests the "newapp" node, handled by NewAppValueListener. Its owner is
 * AppFlagValueListener, so reaching the database takes one hop more than there.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

class AppVersionValueListener implements ValueEventListener {
    final AppFlagValueListener owner;

    AppVersionValueListener(AppFlagValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The raw string is stored unparsed; getValue gives null when the node is absent.
        AdManager.interstitialAdInterval = dataSnapshot.getValue(String.class);
        // climbs the nested listeners back to the splash loader that holds the database reference
        this.owner.owner.owner.owner.owner.owner.owner.owner.owner.database.child("newapp").addListenerForSingleValueEvent(new NewAppValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read shows the toast and ends the chain, so newapp is never fetched.
        Toast.makeText(this.owner.owner.owner.owner.owner.owner.owner.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
