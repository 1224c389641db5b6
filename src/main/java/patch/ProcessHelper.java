package patch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import lifecycle.ActivityTracker;

/**
 * Helpers for ResultService (it runs in the main process): whether the user sees none of the
 * app's activities, and a one-shot wait for the screen to turn off.
 */
public final class ProcessHelper {

    private ProcessHelper() {
    }

    public static boolean isBackground() {
        return !ActivityTracker.get().isForeground();
    }

    public static class ScreenOffWaiter {

        public interface Callback {
            void run();
        }

        public ScreenOffWaiter(final Context context, final Callback callback) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        ctx.unregisterReceiver(this);
                        callback.run();
                    }
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}
