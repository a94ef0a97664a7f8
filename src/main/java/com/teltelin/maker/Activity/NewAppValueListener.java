/*
 * Last link in the config chain: stores the "newapp" node's string as AdManager.nativeAdInterval.
 * It starts no further read, and a cancelled read passes silently with no toast.
 */
package com.teltelin.maker.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

class NewAppValueListener implements ValueEventListener {
    final AppVersionValueListener owner;

    NewAppValueListener(AppVersionValueListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.nativeAdInterval = dataSnapshot.getValue(String.class);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
