package event;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, and how tall it is. A change is reported
 * once; the listener lives as long as the activity's window.
 */
public final class OrderEventRegistry {

    public interface Listener {
        void onChanged(boolean visible, int keyboardHeight);
    }

    private OrderEventRegistry() {
    }

    public static void register(Activity activity, Listener listener) {
        if (activity == null || listener == null || activity.getWindow() == null) return;
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int screenHeight = root.getRootView().getHeight();
                int keyboardHeight = Math.max(0, screenHeight - frame.bottom);
                // Anything shorter than a sixth of the screen is a navigation bar, not a keyboard.
                boolean visible = keyboardHeight > screenHeight / 6;
                if (visible != lastVisible) {
                    lastVisible = visible;
                    listener.onChanged(visible, visible ? keyboardHeight : 0);
                }
            }
        });
    }
}
