package prineria;

/**
 * Self-rescheduling tick, every 100 ms, that moves the dialog seek bar and time labels with
 * playback.
 */
class ProgressUpdater implements Runnable {
    Thread thread;
    final VideoPlayerAdapter owner;

    ProgressUpdater(VideoPlayerAdapter owner)
    {
        this.owner=owner;
    }

    @Override
    public void run() {
        // Ends the repeating updates when the player is gone, by not queueing the next tick.
        this.thread=Thread.currentThread();
        VideoPlayerAdapter videoPlayerAdapter = this.owner;
        // Durations are millisecond strings; one that is not numeric throws here before any view
        // changes.
        videoPlayerAdapter.totalMillis = Integer.parseInt(videoPlayerAdapter.durations.get(videoPlayerAdapter.position));
        if (this.owner.mediaPlayer == null) {
            return;
        }
        int c = this.owner.mediaPlayer.getCurrentPosition();
        this.owner.seekBar.setProgress(c);
        // Queued before the labels update, so the next tick still runs if formatting below fails.
        this.owner.handler.postDelayed(this, 100);
        double position = this.owner.mediaPlayer.getCurrentPosition();
        // 3,725,000 ms gives 1 h, 2 min, 5 s, shown as 01:02:05; under an hour it is shown as
        // mm:ss.
        int hour = (int) (position / 3600000);
        int minute = (int) ((position % 3600000) / 60000);
        int second = (int) (position % 60000 / 1000);
        VideoPlayerAdapter videoPlayerAdapter2 = this.owner;
        if (hour > 0) {
            videoPlayerAdapter2.currentTime = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            videoPlayerAdapter2.currentTime = String.format("%02d:%02d", minute, second);
        }
        // Despite the names, these are the hours, minutes and seconds of the total duration.
        int year = this.owner.totalMillis / 3600000;
        int month = (this.owner.totalMillis % 3600000) / 60000;
        int day = (this.owner.totalMillis % 3600000) % 60000 / 1000;
        VideoPlayerAdapter videoPlayerAdapter3 = this.owner;
        if (year > 0) {
            videoPlayerAdapter3.totalTime = String.format("%02d:%02d:%02d", year, month, day);
        } else {
            videoPlayerAdapter3.totalTime = String.format("%02d:%02d", month, day);
        }
        VideoPlayerAdapter videoPlayerAdapter4 = this.owner;
        videoPlayerAdapter4.currentTimeView.setText(videoPlayerAdapter4.currentTime);
        VideoPlayerAdapter videoPlayerAdapter5 = this.owner;
        videoPlayerAdapter5.totalTimeView.setText(videoPlayerAdapter5.totalTime);
        VideoPlayerAdapter videoPlayerAdapter6 = this.owner;
        videoPlayerAdapter6.lengthView.setText("Video Length: " + "00:" + videoPlayerAdapter6.projectInfo.getLength());
    }
}
