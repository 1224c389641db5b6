/*
 * Lets callers control an audio player held by a view of type T, and create that view and register
 * listeners, without knowing the concrete view class.
 */
package mediaselector;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import callback.PlayerListener;

public interface AudioPlayerBridge<T> {
    void addListener(PlayerListener listener);

    View createView(Context context);

    boolean isPlaying(T t);

    void pause(T t);

    void play(T t, LocalMedia localMedia);

    void prepare(T t);

    void release(T t);

    void removeListener(PlayerListener listener);

    void reset(T t);

    void start(T t);
}
