/*
 * Stand-in for the LiteAV SDK's VOD player com.tencent.rtmp.TXVodPlayer, whose classes load
 * Arm-only native code. It renders nothing: it reads the source's duration through
 * MediaMetadataRetriever and reports playing it on the main thread, with the SDK's event codes:
 * loading, begin, progress each second and end; a source it cannot open reports file-not-found.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private int renderMode;
    private int renderRotation;
    private ITXVodPlayListener listener;
    private String url;
    private long durationMs;
    private long positionMs;
    private long resumedAt;
    private boolean playing;
    /** Bumped by each start and stop, so the results of an earlier start are dropped. */
    private int generation;

    public TXVodPlayer(Context context) {
    }

    /**
     * The config, player view, render mode and rotation are only kept here; unlike the SDK, none
     * of them changes what is played or reported.
     */
    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(final String url) {
        stopPlay(false);
        this.url = url;
        final int started = generation;
        report(PLAY_EVT_PLAY_LOADING, null);
        new Thread(() -> {
            final long duration = readDurationMs(url);
            handler.post(() -> {
                if (started == generation) {
                    onOpened(duration);
                }
            });
        }, "TXVodPlayer-open").start();
        return 0;
    }

    /**
     * clearLastFrame is ignored: in the SDK it decides whether the view keeps the last frame, but
     * this stub draws nothing.
     */
    public int stopPlay(boolean clearLastFrame) {
        generation++;
        handler.removeCallbacksAndMessages(null);
        playing = false;
        durationMs = 0;
        positionMs = 0;
        return 0;
    }

    /**
     * Continues a source that has not reached its end; a stopped player stays stopped.
     */
    public void resume() {
        if (!playing && durationMs > 0 && positionMs < durationMs) {
            playing = true;
            resumedAt = SystemClock.uptimeMillis();
            scheduleTick();
        }
    }

    private void onOpened(long duration) {
        if (duration <= 0) {
            Bundle param = new Bundle();
            param.putString("EVT_MSG", "cannot open " + url);
            report(PLAY_ERR_FILE_NOT_FOUND, param);
            return;
        }
        durationMs = duration;
        positionMs = 0;
        report(PLAY_EVT_PLAY_BEGIN, null);
        resume();
    }

    private void scheduleTick() {
        final int current = generation;
        handler.postDelayed(() -> {
            if (current == generation && playing) {
                tick();
            }
        }, Math.min(1000, durationMs - positionMs));
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        positionMs = Math.min(durationMs, positionMs + now - resumedAt);
        resumedAt = now;
        Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS_MS", (int) positionMs);
        param.putInt("EVT_PLAY_DURATION_MS", (int) durationMs);
        report(PLAY_EVT_PLAY_PROGRESS, param);
        if (positionMs >= durationMs) {
            playing = false;
            report(PLAY_EVT_PLAY_END, null);
        } else {
            scheduleTick();
        }
    }

    /**
     * Only play events reach the listener; onNetStatus, which the SDK calls periodically with
     * network figures while playing, is never called here.
     */
    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    private static long readDurationMs(String url) {
        if (url == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
