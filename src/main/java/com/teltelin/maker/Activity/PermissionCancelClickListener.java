/*
 * Negative button of the permission dialog: it only dismisses the dialog, requests nothing and
 * leaves MainActivity as it was.
 */
package com.teltelin.maker.Activity;

import android.content.DialogInterface;

/**
 * Closes the permission dialog.
 */
class PermissionCancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    PermissionCancelClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
