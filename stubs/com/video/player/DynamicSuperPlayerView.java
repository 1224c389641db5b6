/*
 * Stand-in for com.video.player.DynamicSuperPlayerView, the VOD super-player view (not served). It
 * renders nothing. A model names a file of the VOD service by app id and file id, and playing it
 * needs that service's play info for the file, which this build cannot reach: starting play
 * reports loading, then ERR_GET_PLAYINFO_FAIL. Pause, resume, reset and release keep the state.
 */
package com.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.kit.superplayer.TecSuperPlayerModel;

import player.PlayerStateListener;

public class DynamicSuperPlayerView extends FrameLayout {
    public static final int ERR_GET_PLAYINFO_FAIL = -2306;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerStateListener listener;
    private TecSuperPlayerModel model;
    private boolean controllerEnabled = true;
    private boolean loading;
    private boolean paused;

    public DynamicSuperPlayerView(Context context) {
        super(context);
    }

    public DynamicSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicSuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSuperPlayerControllerEnable(boolean enable) {
        this.controllerEnabled = enable;
    }

    public void setSuperPlayerStateCallback(PlayerStateListener listener) {
        this.listener = listener;
    }

    public void setPlayerModel(TecSuperPlayerModel model) {
        resetPlayer();
        this.model = model;
    }

    public void playWithModel(TecSuperPlayerModel model) {
        setPlayerModel(model);
        startPlay();
    }

    public void startPlay() {
        if (model == null) {
            return;
        }
        resetPlayer();
        loading = true;
        if (listener != null) {
            listener.onLoading();
        }
        final String fileId = model.videoId != null ? model.videoId.fileId : null;
        handler.post(() -> {
            if (!loading) {
                return;
            }
            loading = false;
            if (listener != null) {
                listener.onError(ERR_GET_PLAYINFO_FAIL, "no play info for video " + fileId);
            }
        });
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void pausePlay() {
        onPause();
    }

    public void resumePlay() {
        onResume();
    }

    /**
     * Stops a start in progress, which reports onStopped.
     */
    public void resetPlayer() {
        handler.removeCallbacksAndMessages(null);
        if (loading) {
            loading = false;
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    public void release() {
        resetPlayer();
        model = null;
        listener = null;
    }

    /**
     * The file's length in seconds; 0 while unknown, as it stays without play info.
     */
    public int getDuration() {
        return 0;
    }
}
