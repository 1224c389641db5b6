/*
 * Wraps a CountDownTimerAdapter, registering itself as that timer's listener and fanning each tick
 * and the finish event out to a list of CountdownListener objects. start hands control to the
 * timer; onTick records the latest value and notifies listeners, while onFinish resets that value,
 * notifies listeners, then cancels the timer and tells the optional TimerCallback to stop. The
 * listener list is shared between the notify loops and the add, remove and clear methods, all of
 * which lock on the list itself.
 */
package app.util2;

import app.countdown.CountDownListener;
import app.countdown.CountDownTimerAdapter;
import app.countdown.TimerCallback;

import java.util.ArrayList;
import java.util.List;

public final class CountdownController implements CountDownListener {
    public TimerCallback handler;
    public List<CountdownListener> listeners;
    /**
     * Holds the last value the timer passed to onTick, and 0 after finishing.
     */
    public long elapsedMillis = 0;
    public CountDownTimerAdapter timer;

    public CountdownController(long seconds, long step) {
        this(seconds, step, null);
    }

    public CountdownController(long seconds, long step, CountdownListener listener) {
        this.listeners = new ArrayList<>();
        timer = new CountDownTimerAdapter(seconds, step, this);
        this.addListener(listener);
    }

    /**
     * Always shows hours, each part padded to at least two digits: 3725 seconds gives 1 h, 2 min,
     * 5 s and "01:02:05"; 360000 seconds gives "100:00:00".
     */
    public static String formatDuration(long elapsedSeconds) {
        long hours = elapsedSeconds / 3600L;
        long minutesTotal = elapsedSeconds % 3600L / 60L;
        long seconds = elapsedSeconds % 60L;

        String hourText = hours > 9L ? hours + ":" : "0" + hours + ":";
        String minuteText = minutesTotal > 9L ? hourText + minutesTotal + ":" : hourText + "0" + minutesTotal + ":";
        return seconds > 9L ? minuteText + seconds : minuteText + "0" + seconds;
    }

    @Override
    public void onFinish() {
        this.elapsedMillis = 0;
        this.notifyFinished();
        // Listeners hear onFinish before the timer is cancelled and the handler's onStop runs.
        this.cancelTimer();
    }

    @Override
    public void onTick(long remainingMillis) {
        new StringBuilder().append("####### DownTimer --- onTick_").append(CountdownController.this.hashCode()).append(" ----- callbackSize: ").append(this.listeners.size());
        this.elapsedMillis = remainingMillis;
        this.notifyTick(remainingMillis);
    }

    /**
     * Null listeners and ones already registered, compared by equals, are ignored.
     */
    public void addListener(CountdownListener listener) {
        if (listener == null) {
            return;
        } else if (!this.listeners.contains(listener)) {
            synchronized (listeners) {
                this.listeners.add(listener);
            }
        } else {
            return;
        }
    }

    /**
     * Both the timer and the handler are optional here; each is skipped when null.
     */
    public void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        if (this.handler != null) {
            this.handler.onStop();
        }

    }

    /**
     * Listeners are called over a copy of the list taken under its lock; adding or removing a
     * listener inside a callback takes effect from the next event.
     */
    public final void notifyFinished() {
        synchronized (this.listeners) {
            for (CountdownListener tmp : new ArrayList<>(this.listeners)) {
                if (tmp != null) {
                    tmp.onFinish();
                }
            }

        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CountdownListener> getListeners() {
        return this.listeners;
    }

    public boolean hasListeners() {
        return !this.listeners.isEmpty();
    }

    public void clearListeners() {
        synchronized (listeners) {
            this.listeners.clear();
        }
    }

    public void removeListener(CountdownListener callback) {
        if (callback == null) {
            return;
        } else if (this.listeners.contains(callback)) {
            synchronized (listeners) {
                this.listeners.remove(callback);
            }
        } else {
            return;
        }
    }

    /**
     * In this class the handler is only used by cancelTimer, which calls its onStop.
     */
    public void setHandler(TimerCallback handler) {
        this.handler = handler;
    }

    public void start() {
        if (this.timer != null) {
            this.timer.start();
        }

    }

    /**
     * Mirrors notifyFinished for ticks, forwarding the value received by onTick to each non-null
     * listener.
     */
    public final void notifyTick(long seconds) {
        synchronized (this.listeners) {
            for (CountdownListener tmp : new ArrayList<>(listeners)) {
                if (tmp != null) {
                    tmp.onTick(seconds);
                }
            }

        }
    }

    /**
     * Receives the tick values and the finish event forwarded by CountdownController.
     */
    public interface CountdownListener {
        void onTick(long seconds);

        void onFinish();
    }
}
