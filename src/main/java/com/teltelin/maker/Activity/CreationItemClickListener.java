package com.teltelin.maker.Activity;

import android.view.View;

import com.teltelin.maker.Custom.RecyclerItemClickListener;

/**
 * Outside action mode a tap plays the video and a long press starts the action mode with that
 * video selected; inside it a tap toggles the video's selection.
 */
class CreationItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final MyCreationActivity activity;

    CreationItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // In action mode a tap only changes the selection and never plays.
        if (this.activity.actionMode != null) {
            this.activity.toggleSelection(position);
            return;
        }
        SaveVideoActivity.show(this.activity, this.activity.videoPaths.get(position));
    }

    @Override
    public void onItemLongPress(View view, int position) {
        // A long press during action mode does nothing, so a second mode is never started.
        if (this.activity.actionMode == null) {
            // The mode is stored before the toggle, so the selection UI already sees it open.
            this.activity.actionMode = this.activity.startActionMode(this.activity.actionModeCallback);
            this.activity.toggleSelection(position);
        }
    }
}
