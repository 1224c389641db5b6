/*
 * Implements the bridge for AudioPlayerView and reaches the view's MediaPlayer through it. prepare
 * obtains a player and hooks up its prepared, completion and error callbacks, each of which
 * notifies every registered listener. play sets looping from the selection config and loads the
 * media's real path. The listener list is shared by all of these callbacks and changed only
 * through addListener and removeListener.
 */
package mediaselector;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.concurrent.CopyOnWriteArrayList;

import mediaview.AudioPlayerView;
import callback.PlayerListener;

public class AudioPlayerController implements AudioPlayerBridge<AudioPlayerView> {
    /**
     * A copy-on-write list, so adding or removing listeners does not disturb a notification loop
     * that is already running.
     */
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void start(AudioPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean isPlaying(AudioPlayerView view) {
        MediaPlayer player = view.getMediaPlayer();
        // Returns false when the view has no player yet, as well as when it is not playing.
        return (player == null || !player.isPlaying()) ? false : true;
    }

    @Override
    public void pause(AudioPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void play(AudioPlayerView view, LocalMedia media) {
        // getMediaPlayer is dereferenced without a null check, so the view must already hold a
        // player, for example one obtained by prepare.
        view.getMediaPlayer().setLooping(PictureSelectionConfig.getInstance().isLoopAutoPlay);
        String realPath = media.getRealPath();
        view.loadAndPlay(realPath);
    }

    @Override
    public void reset(AudioPlayerView view) {
        view.releasePlayer();
    }

    @Override
    public void prepare(AudioPlayerView view) {
        MediaPlayer player = view.obtainPlayer();
        // Starts playback as soon as the player is prepared, then notifies listeners, so listeners
        // see playback already running.
        player.setOnPreparedListener(mp -> {
            mp.start();
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPlayerReady();
            }
        });
        player.setOnCompletionListener(mp -> {
            // The player is reset to idle before listeners and the view hear of the completion.
            mp.reset();
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPlayerComplete();
            }
            view.onPlayCompleted();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPlayerError();
            }
            // Returning false makes MediaPlayer also call the completion listener, so an error
            // also resets the player and calls onPlayCompleted.
            return false;
        });
    }

    @Override
    public void addListener(PlayerListener listener) {
        // Duplicates are ignored, so each listener is notified at most once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(PlayerListener listener) {
        // Passing null removes every listener rather than none.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public void release(AudioPlayerView player) {
        player.releasePlayer();
    }

    @Override
    public View createView(Context context) {
        return new AudioPlayerView(context);
    }
}
