/*
 * Posted to the main handler after a download fails, and resets the player only if the failed
 * download's source is still current. A failure for an outdated source changes nothing.
 * downloadCall is cleared first, so the reset does not cancel the finished call.
 */
package com.lorrafen.whispar.android.service.audio;

final class ClearDownloadRunnable implements Runnable {
    private final AudioPlayer.DownloadCallback downloadCallback;
    private final AudioPlayer audioPlayer;

    private ClearDownloadRunnable(AudioPlayer.DownloadCallback downloadCallback, AudioPlayer audioPlayer) {
        this.downloadCallback = downloadCallback;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void run() {
        if (downloadCallback.source.equals(audioPlayer.status.audio)) {
            audioPlayer.downloadCall = null;
            audioPlayer.resetPlayback();
        }
    }

    public static Runnable create(AudioPlayer.DownloadCallback downloadCallback, AudioPlayer audioPlayer) {
        return new ClearDownloadRunnable(downloadCallback, audioPlayer);
    }
}
