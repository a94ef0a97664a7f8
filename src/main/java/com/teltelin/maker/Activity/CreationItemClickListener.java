package com.teltelin.maker.Activity;

import android.content.Intent;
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
        if (this.activity.actionMode != null) {
            this.activity.toggleSelection(position);
            return;
        }
        Intent intent = new Intent(this.activity, SaveVideoActivity.class);
        intent.putExtra("videoPath", this.activity.videoPaths.get(position));
        this.activity.startActivity(intent);
    }

    @Override
    public void onItemLongPress(View view, int position) {
        if (this.activity.actionMode == null) {
            this.activity.actionMode = this.activity.startActionMode(this.activity.actionModeCallback);
            this.activity.toggleSelection(position);
        }
    }
}
