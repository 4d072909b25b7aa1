/*
 * Plays one audio source at a time, from a local file or asset path or by downloading a remote URL
 * to a temporary file first, and reports state and progress to listeners. play resets any current
 * playback, sets LOADING, and gives the file to a MediaPlayer that prepares asynchronously.
 * PlayerListener then moves the state to PLAYING, FINISHED or STOPPED. Download results and
 * progress ticks are posted to a main-looper handler, and each checks that its source is still
 * status.audio, so an outdated download or player does not disturb newer playback.
 */
package com.lorrafen.whispar.android.service.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.util.CacheDirectory;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioPlayer {
    private static final Logger logger = LoggerFactory.getLogger(AudioPlayer.class);

    /**
     * Equality and hash use only the URL. Two sources with different labels, types or data but the
     * same URL count as the same playback for togglePlay and for the current-source checks.
     */
    public static final class AudioSource {
        public final URL url;
        final String analyticsLabel;
        final String type;
        final Map<String, Object> data;

        public AudioSource(URL url, AnalyticsTracker.ProfileScreenKind analyticsLabel) {
            this(url, analyticsLabel.name());
        }

        public AudioSource(URL url, String analyticsLabel) {
            this(url, analyticsLabel, null, null);
        }

        public AudioSource(URL url, String analyticsLabel, String type, Map<String, Object> data) {
            this.url = url;
            this.analyticsLabel = analyticsLabel;
            // Here a null type becomes "undefined" and null data becomes an empty map.
            this.type = type == null ? "undefined" : type;
            this.data = data != null ? data : Collections.<String, Object>emptyMap();
        }

        public AudioSource(File audioFile, AnalyticsTracker.ProfileScreenKind screenKind) {
            try {
                // A File becomes a file: URL, which isLocalFile recognises, so play uses it
                // directly without a download.
                url = audioFile.toURI().toURL();
                analyticsLabel = screenKind.name();
                type = null;
                data = null;
            }
            catch (MalformedURLException e) {
                throw new AppRuntimeException("Malformed audio url for file " + audioFile.getPath());
            }
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).
                    add("url", url).
                    add("analyticsLabel", analyticsLabel).
                    add("type", type).
                    add("data", data).
                    toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AudioSource that = (AudioSource) o;

            if (url != null ? !url.equals(that.url) : that.url != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return url != null ? url.hashCode() : 0;
        }
    }

    /**
     * Saves one remote response into a fresh temp file chosen when the callback is built. Back on
     * the main thread it either plays the file or deletes it, depending on whether its source is
     * still current.
     */
    final class DownloadCallback implements okhttp3.Callback {
        final AudioSource source;
        final File file;

        public DownloadCallback(AudioSource source) {
            this.source = source;
            this.file = AudioPlayer.this.tempFileFactory.createTempFile(CacheDirectory.AUDIO_PLAYER_SERVICE,
                    ".audio");
            logger.trace("Starting download of {} into {}", source.url, file);
        }

        private void handleDownloadFailure(IOException e) {
            logger.debug("Error while downloading audio file.", e);
            // OkHttp delivers this on a background thread, so the partial file is deleted here and
            // the player reset is posted to the main handler.
            file.delete();
            AudioPlayer.this.handler.post(ClearDownloadRunnable.create(this, AudioPlayer.this));
        }

        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            handleDownloadFailure(e);
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) {
            logger.trace("received response, saving audio file.");
            InputStream is = null;
            try {
                // A non-2xx status closes the body and then takes the same failure path as a
                // network error.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException("Unexpected HTTP status " + response.code());
                }
                is = response.body().byteStream();
                com.google.common.io.Files.asByteSink(file).writeFrom(is);
                // Closing explicitly lets a close error reach the catch. The quiet close in
                // finally covers the exception paths.
                is.close();
            }
            catch (IOException e) {
                handleDownloadFailure(e);
                return;
            }
            finally {
                okhttp3.internal.Util.closeQuietly(is);
            }

            AudioPlayer.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only a source that is still current takes the file. It goes into audioFile
                    // so releaseResources deletes it later, and otherwise the download is
                    // discarded.
                    if (source.equals(status.audio)) {
                        AudioPlayer.this.audioFile = file;
                        AudioPlayer.this.downloadCall = null;
                        playFile(source, file);
                    } else {
                        file.delete();
                    }
                }
            });
        }
    }

    /**
     * Bound to one source, so callbacks from a player whose source was replaced do not change the
     * state.
     */
    private final class PlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
            MediaPlayer.OnPreparedListener {
        private final AudioSource source;

        public PlayerListener(AudioSource source) {
            this.source = source;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // The completion listener is attached only after preparation finishes.
            mp.setOnCompletionListener(this);
            // Starts only if this source is still current and still loading. After a stop or a
            // switch, the prepared player is not started.
            if (source.equals(status.audio) && status.state == PlaybackState.LOADING) {
                setState(source, PlaybackState.PLAYING);
                mp.start();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // The label comes from status.audio rather than this listener's source.
            analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.AudioPlayer_Finished, status.audio.analyticsLabel,
                    Long.valueOf(mp.getDuration()));
            setState(source, PlaybackState.FINISHED);
            // Releasing frees the player and deletes any downloaded file. Playing a remote source
            // again after FINISHED therefore downloads it again, because play finds no live
            // player.
            releaseResources();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            logger.info("Error while playing audio file form media player. what: {}, extra: {}", what, extra);
            // While still loading there is no completion listener yet, so playback is reset here.
            if (source.equals(status.audio) && status.state == PlaybackState.LOADING) {
                resetPlayback();
                return true;
            }
            // Returning false lets MediaPlayer go on to call the completion listener, if one is
            // attached, which ends in FINISHED.
            return false;
        }
    }

    private MediaPlayer mediaPlayer;

    private final OkHttpClient httpClient;
    /**
     * The in-flight download, or null. It is cleared by cancelDownload, by a successful download
     * for the current source, and by ClearDownloadRunnable.
     */
    okhttp3.Call downloadCall;

    @Inject public Context context;
    @Inject TempFileManager tempFileFactory;
    /**
     * play asks this provider for the recorder and stops it before every playback.
     */
    @Inject Provider<AudioRecorder> networkState;
    @Inject AnalyticsTracker analytics;

    /**
     * Current source and state. Listeners receive this same object on each change.
     */
    public PlaybackInfo status = new PlaybackInfo();
    private long position = 0;
    private long duration = 0;
    /**
     * Set only for downloaded files, so releaseResources never deletes local files or assets.
     */
    private File audioFile = null;

    private List<PlaybackStateListener> listeners = new ArrayList<>();
    private List<PlaybackProgressListener> progressListeners = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reports position and duration right away and then every 200 ms. It reschedules itself only
     * in PLAYING, so any other state stops the loop after one final report.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                for (PlaybackProgressListener progressListener : progressListeners) {
                    progressListener.onProgress(status, position, duration);
                }
                if (status.state == PlaybackState.PLAYING) {
                    handler.postDelayed(progressRunnable, 200);
                }
            }
        }
    };

    @Inject
    public AudioPlayer(ListenedProfileTracker src) {
        // Links both ways: the tracker gets this player and is registered as a state listener, so
        // it hears every change from the start.
        src.audioPlayer = this;
        addListener((PlaybackStateListener) src);
        httpClient = new OkHttpClient();
    }

    /**
     * Release comes first, so the player and any download are gone before listeners hear STOPPED
     * for the same source.
     */
    final void resetPlayback() {
        releaseResources();
        position = 0L;
        duration = 0L;
        setState(status.audio, PlaybackState.STOPPED);
    }

    private void releaseResources() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        cancelDownload();
        if (audioFile != null) {
            audioFile.delete();
            audioFile = null;
        }
    }

    private void cancelDownload() {
        if (downloadCall != null) {
            downloadCall.cancel();
            downloadCall = null;
        }
    }

    public final void addListener(PlaybackStateListener receiver) {
        Preconditions.checkNotNull(receiver, "receiver must not be null.");
        listeners.add(receiver);
    }

    public final void removeListener(PlaybackStateListener receiver) {
        listeners.remove(receiver);
    }

    public final void addProgressListener(PlaybackProgressListener progressListener) {
        progressListeners.add(progressListener);
    }

    public final void removeProgressListener(PlaybackProgressListener progressListener) {
        progressListeners.remove(progressListener);
    }

    private static boolean isLocalFile(URL url) {
        return url.getProtocol().equals("file");
    }

    /**
     * A different source always starts playing. The same source stops when playing or loading, and
     * starts again otherwise.
     */
    public final void togglePlay(AudioSource audio) {
        if (audio == null) {
            return;
        }
        if (!audio.equals(status.audio)) {
            play(audio);
        } else {
            switch (status.state) {
                case STOPPED:
                case PAUSED:
                case FINISHED:
                    play(audio);
                    break;
                case PLAYING:
                case LOADING:
                    stop();
                    break;
            }
        }
    }

    public final void play(AudioSource source) {
        if (source == null) {
            return;
        }
        networkState.get().stop();
        analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.AudioPlayer_Start, source.analyticsLabel, null);

        // The existing player is resumed only for a remote source that is still current and has a
        // live player. Local sources always get a new player.
        if (!isLocalFile(source.url) && source.equals(status.audio) && mediaPlayer != null) {
            setState(source, PlaybackState.PLAYING);
            mediaPlayer.start();
        } else {
            // Reset before LOADING, so listeners first see STOPPED for the old source and then
            // LOADING for the new one.
            resetPlayback();
            setState(source, PlaybackState.LOADING);

            if (isLocalFile(source.url)) {
                playFile(source, new File(source.url.getPath()));
            } else {
                Request.Builder requestBuilder = new Request.Builder();
                URL url = source.url;
                if (url == null) {
                    throw new NullPointerException("url == null");
                }
                HttpUrl httpUrl = HttpUrl.get(url);
                if (httpUrl == null) {
                    throw new IllegalArgumentException("unexpected url: " + url);
                }
                Request request = requestBuilder.url(httpUrl).build();
                // Keeps at most one download in flight.
                cancelDownload();
                downloadCall = httpClient.newCall(request);
                // The callback runs off the main thread and reports back only through handler
                // posts.
                downloadCall.enqueue(new DownloadCallback(source));
            }
        }
    }

    private void setState(AudioSource source, PlaybackState state) {
        // Repeating the same source and state does nothing: no listener calls and no progress
        // restart.
        if (Objects.equal(source, status.audio) && state == status.state) {
        } else {
            status.audio = source;
            status.state = state;

            logger.trace("Triggering player state change. {}", status);
            for (PlaybackStateListener listener : listeners) {
                listener.onStateChanged(status);
            }
            if (state == PlaybackState.PLAYING) {
                // Removing first prevents two progress loops when PLAYING is set again.
                handler.removeCallbacks(progressRunnable);
                handler.postDelayed(progressRunnable, 0);
            }
        }
    }

    private void playFile(AudioSource source, File file) {
        PlayerListener listener = new PlayerListener(source);
        mediaPlayer = new MediaPlayer();
        try {
            // Paths under /android_asset/ are not real files. They are opened from the app's
            // assets with offset and length instead.
            if (file.getPath().startsWith("/android_asset/")) {
                AssetFileDescriptor afd = context.getAssets().openFd(file.getPath().replace("/android_asset/", ""));
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                FileInputStream fis = new FileInputStream(file);
                try {
                    FileDescriptor fd = fis.getFD();
                    mediaPlayer.setDataSource(fd);
                } finally {
                    // setDataSource does not need the stream afterwards, so it is closed right
                    // away.
                    fis.close();
                }
            }
            mediaPlayer.setOnErrorListener(listener);
            mediaPlayer.setOnPreparedListener(listener);
            // Returns at once. Playback starts later, in PlayerListener.onPrepared.
            mediaPlayer.prepareAsync();
        }
        catch (IOException e) {
            logger.warn("Unable to play media from {}", file.getAbsolutePath(), e);
            // Any IOException frees the player and sets STOPPED.
            resetPlayback();
        }
    }

    public final void stop() {
        // Acts only while LOADING or PLAYING, so other states log no stop event.
        if (status.state != PlaybackState.LOADING && status.state != PlaybackState.PLAYING) {
            return;
        }
        // The position is the last progress value, up to 200 ms old, or 0 if no progress tick has
        // run since the last reset, as while loading.
        analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.AudioPlayer_Stop, status.audio.analyticsLabel,
                Long.valueOf(position));
        resetPlayback();
    }

    public final void stopIfCurrent(AudioSource audio) {
        // audio must be non-null.
        if (audio.equals(status.audio)) {
            stop();
        }
    }
}
