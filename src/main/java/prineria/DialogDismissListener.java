package prineria;

import android.content.DialogInterface;

/**
 * Dismiss listener that VideoPlayerAdapter.initDialog registers on the player dialog; it takes no
 * action when the dialog closes.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener{
    final VideoPlayerAdapter owner;

    DialogDismissListener(VideoPlayerAdapter owner) {
        this.owner=owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
