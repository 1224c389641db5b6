/*
 * Every loading call ends in showLoadingMessage, which builds one dialog the first time and reuses
 * it, updating its message, cancelability and auto-hide timer on each call. A main-looper handler
 * holds at most one pending hide, and each show or hide first removes it, so only the latest
 * timeout counts. onDestroy hides the dialog before the activity goes away. Subclass activities
 * get the indicator for their own use and for the fragments and presenters that forward their
 * loading calls here.
 */
package mvp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity a presenter is attached to. It owns the loading indicator its views show: one
 * dialog with a spinner and an optional message.
 */
public abstract class ViewHost extends AppCompatActivity implements BaseView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks can find and cancel the pending hide that
     * postDelayed queued.
     */
    private final Runnable hideRunnable = this::hideLoading;
    private Dialog loadingDialog;
    /**
     * Created together with the dialog in createLoadingDialog, so it is set whenever loadingDialog
     * is.
     */
    private TextView loadingText;

    @Override
    public void showLoading() {
        showLoadingMessage(null, false, 0);
    }

    @Override
    public void showLoadingWithTimeout(long timeoutMillis) {
        showLoadingMessage(null, false, timeoutMillis);
    }

    /**
     * A timeout of 0 or less keeps the indicator until hideLoading.
     */
    @Override
    public void showLoadingMessage(String message, boolean cancelable, long timeoutMillis) {
        // A finishing or destroyed activity can no longer show a dialog window, so the call does
        // nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        loadingText.setText(message);
        // A null or empty message hides the text row, which is how showLoading shows only the
        // spinner.
        loadingText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        loadingDialog.setCancelable(cancelable);
        // A touch outside never closes the indicator; cancelable only lets the back key close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        // A repeated call while the dialog is up only updates its text, cancelability and timer.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Example: a show with 5000 followed by one with 0 removes the first hide, so the
        // indicator stays until hideLoading.
        handler.removeCallbacks(hideRunnable);
        if (timeoutMillis > 0) {
            handler.postDelayed(hideRunnable, timeoutMillis);
        }
    }

    @Override
    public void hideLoading() {
        handler.removeCallbacks(hideRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private Dialog createLoadingDialog() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24dp turned into pixels; at a density of 3.0 this is 72 px on each side.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC (204 of 255) over black gives a mostly opaque dark panel.
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(this));
        loadingText = new TextView(this);
        loadingText.setTextColor(Color.WHITE);
        content.addView(loadingText);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the dark panel visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so it does not outlive its activity window.
        hideLoading();
        super.onDestroy();
    }
}
