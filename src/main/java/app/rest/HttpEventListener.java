/*
 * Times each call from callStart to callEnd or callFailed, and logs the URL with the elapsed
 * milliseconds.
 */
package app.rest;

import java.io.IOException;

import app.util2.LogUtils;
import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs how long each API call took, or how it failed.
 */
public class HttpEventListener extends EventListener {

    /**
     * One start time per instance, so calls that share a listener overwrite each other's start.
     */
    private long startNanos;

    @Override
    public void callStart(Call call) {
        startNanos = System.nanoTime();
    }

    @Override
    public void callEnd(Call call) {
        LogUtils.info("## restapi " + call.request().url() + " took " + elapsedMillis() + " ms");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        LogUtils.info("## restapi " + call.request().url() + " failed after " + elapsedMillis() + " ms: " + ioe);
    }

    private long elapsedMillis() {
        // For example, 2,500,000 ns gives 2 ms, because the division truncates.
        return (System.nanoTime() - startNanos) / 1_000_000L;
    }
}
