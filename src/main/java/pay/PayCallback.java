package pay;

/**
 * Progress hooks around a pay flow: show() and dismiss() call onStart() and onFinish().
 */
public abstract class PayCallback {

    public void show() {
        onStart();
    }

    public void dismiss() {
        onFinish();
    }

    public void onStart() {
    }

    public void onFinish() {
    }
}
