package mvp;

/**
 * What every MVP view offers its presenter besides its own methods: a blocking loading indicator.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * The indicator hides itself after timeoutMillis if nothing hid it before.
     */
    void showLoadingWithTimeout(long timeoutMillis);

    /**
     * showLoadingWithTimeout in the form most presenters call it.
     */
    default void showLoading(long timeoutMillis) {
        showLoadingWithTimeout(timeoutMillis);
    }

    void showLoadingMessage(String message, boolean cancelable, long timeoutMillis);
}
