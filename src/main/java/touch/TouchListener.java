/*
 * Contract for a touch handler: enabled check, reset, and event dispatch.
 */
package touch;

import android.view.MotionEvent;

public interface TouchListener {

    boolean isEnabled();

    void reset();

    boolean dispatchTouch(MotionEvent ev, int pointerCount);
}
