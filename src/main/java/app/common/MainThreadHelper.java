/*
 * Runs work on the main thread through one shared Handler on the main looper, or on
 * ThreadManager's background executor. The Handler is reached through the INSTANCE singleton.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import app.thread.ThreadManager;
import app.util2.LogUtils;

public class MainThreadHelper {

    /**
     * A mutable public static singleton shared by every caller.
     */
    public static MainThreadHelper INSTANCE=new MainThreadHelper();

    public static MainThreadHelper getInstance() {
        return INSTANCE;
    }

    public Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Catches any Throwable from run, prints its stack trace and logs it, so a failing posted task
     * does not propagate out of the handler callback.
     */
    public static void runSafely(Runnable run){
        try {
            run.run();
        }catch (Throwable ex) {
            ex.printStackTrace();
            LogUtils.debug("ui ThreadMethod Exception-->" + ex.toString());
        }
    }
    /**
     * Replaces the handler. Runnables posted to the old one stay queued, and removeCallbacks on
     * the new handler cannot remove them.
     */
    public void resetHandler() {
        handler=new Handler(Looper.getMainLooper());
    }


    /**
     * Off the main thread, the task is posted and wrapped in runSafely. On the main thread it runs
     * immediately with no exception catching.
     */
    public void runOnUiThread(Runnable raw) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            post(() -> runSafely(raw));
        } else {
            raw.run();
        }
    }

    public void post(Runnable r){
        handler.post(r);
    }

    public void postDelayed(Runnable r, int delayMillis){
        handler.postDelayed(r,delayMillis);
    }

    /**
     * Needs the same Runnable instance that was posted. Tasks queued by runOnUiThread are wrapped
     * in a lambda, so they cannot be removed this way.
     */
    public void removeCallbacks(Runnable r){
        handler.removeCallbacks(r);
    }
    public void removeCallbacksAndMessages(Object token){
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * Hands the task to ThreadManager's shared executor, with no main-thread hop and no exception
     * wrapping.
     */
    public void runInBackground(Runnable r) {
        ThreadManager.getInstance().getExecutor().execute(r);
    }
}
