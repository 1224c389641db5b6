package player;

/**
 * What a video player view reports about its playback. onPrepared and onLoading are optional.
 */
public interface PlayerStateListener {

    default void onPrepared() {
    }

    default void onLoading() {
    }

    void onPlayBegin();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onStopped();

    void onError(int code, String message);
}
