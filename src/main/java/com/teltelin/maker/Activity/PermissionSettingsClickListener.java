/*
 * Positive button of the permission dialog: it dismisses the dialog and opens this app's page in
 * the system settings, where the user can grant the permissions by hand.
 */
package com.teltelin.maker.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's details in the system settings, where the permissions can be granted.
 */
class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    PermissionSettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI built from the app's own package name picks which app's details page
        // opens.
        intent.setData(Uri.fromParts("package", this.mainActivity.getPackageName(), null));
        this.mainActivity.startActivity(intent);
    }
}
