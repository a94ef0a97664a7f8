/*
 * Drives the contextual action bar for the saved videos list, sharing selectedPaths, actionMode
 * and actionMenu with MyCreationActivity. Delete removes each selected file, reloads the list and
 * finishes the mode.
 */
package com.teltelin.maker.Activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.teltelin.maker.R;

import java.io.File;

/**
 * The selection's action mode: delete the selected videos; leaving it clears the selection.
 */
class CreationActionModeCallback implements ActionMode.Callback {
    final MyCreationActivity activity;

    CreationActionModeCallback(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_creation, menu);
        this.activity.actionMenu = menu;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            for (String path : this.activity.selectedPaths) {
                new File(path).delete();
            }
            this.activity.loadDownloadedVideos();
        } else {
            // Other items are not handled, and the mode stays open.
            return false;
        }
        // Finishing leads to onDestroyActionMode, which empties the selection that the delete
        // used.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // With actionMode null, taps on items play videos again instead of toggling their
        // selection.
        this.activity.actionMode = null;
        this.activity.selectedPaths.clear();
        this.activity.updateSelectionUi();
    }
}
