package prineria;

/**
 * Repeating task that updates the player dialog's seek bar and time labels every 100 ms from the
 * owner's MediaPlayer. It also writes the formatted times back into the owner's currentTime and
 * totalTime, which VideoCreateClickListener passes on as the start time.
 */
class ProgressUpdater implements Runnable {
    final VideoPlayerAdapter owner;

    ProgressUpdater(VideoPlayerAdapter owner)
    {
        this.owner=owner;
    }

    @Override
    public void run() {
        // The duration string for the current position is parsed on every tick; a value that is
        // not an integer throws NumberFormatException.
        this.owner.totalMillis = Integer.parseInt(this.owner.durations.get(this.owner.position));
        // Ends the repeating updates when the player is gone, by not queueing the next tick.
        if (this.owner.mediaPlayer == null) {
            return;
        }
        int c = this.owner.mediaPlayer.getCurrentPosition();
        this.owner.seekBar.setProgress(c);
        // Queues the next tick before formatting, so updates keep running about every 100 ms until
        // mediaPlayer becomes null.
        this.owner.handler.postDelayed(this, 100);
        double position = this.owner.mediaPlayer.getCurrentPosition();
        // Example: 3,725,000 ms gives hour 1, minute (125,000 / 60,000) = 2 and second (5,000 /
        // 1,000) = 5, formatted as 01:02:05.
        int hour = (int) (position / 3600000);
        int minute = (int) ((position % 3600000) / 60000);
        int second = (int) (position % 60000 / 1000);
        if (hour > 0) {
            this.owner.currentTime = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            this.owner.currentTime = String.format("%02d:%02d", minute, second);
        }
        // Example: a total of 95,000 ms has no hours, so it formats as 01:35.
        int totalHours = this.owner.totalMillis / 3600000;
        int totalMinutes = (this.owner.totalMillis % 3600000) / 60000;
        int totalSeconds = (this.owner.totalMillis % 3600000) % 60000 / 1000;
        if (totalHours > 0) {
            this.owner.totalTime = String.format("%02d:%02d:%02d", totalHours, totalMinutes, totalSeconds);
        } else {
            this.owner.totalTime = String.format("%02d:%02d", totalMinutes, totalSeconds);
        }
        this.owner.currentTimeView.setText(this.owner.currentTime);
        this.owner.totalTimeView.setText(this.owner.totalTime);
        // The project length is shown with a fixed 00: prefix in front of it.
        this.owner.lengthView.setText("Video Length: " + "00:" + this.owner.projectInfo.getLength());
    }
}
