/*
 * Shows one update-download progress dialog at a time. showProgress builds a horizontal bar and a
 * percent label and keeps them, with the dialog, in the object's fields. updateProgress writes to
 * those fields, so it has an effect only while a dialog from showProgress is held. dismissProgress
 * clears the fields. openInBrowser is separate and opens a link in a browser.
 */
package app.download

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.util3.ScreenUtils

/**
 * The progress dialog of the update download, and the browser fallback for links that are not
 * an APK. One progress dialog at a time.
 */
object DownloadDialogs {

    private var dialog: AlertDialog? = null
    private var progressBar: ProgressBar? = null
    private var percentText: TextView? = null

    @JvmStatic
    fun showProgress(activity: Activity?, title: String?, onCancel: DialogInterface.OnCancelListener?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // Closes any earlier dialog first, so the fields always point at the newest one.
        dismissProgress(activity)
        val padding = ScreenUtils.dp2px(20)
        val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val text = TextView(activity).apply { text = "0%" }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(bar)
            addView(text)
        }
        progressBar = bar
        percentText = text
        // Without an onCancel listener the dialog can't be cancelled.
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(content)
            .setCancelable(onCancel != null)
            .setOnCancelListener(onCancel)
            .show()
    }

    @JvmStatic
    fun updateProgress(progress: Int, total: Int) {
        // The multiplication is done in Long so large byte counts don't overflow. For example, 512
        // of 2048 gives 25, a progress past the total is held at 100, and a total of 0 gives 0.
        val percent = if (total > 0) (progress.toLong() * 100 / total).toInt().coerceIn(0, 100) else 0
        progressBar?.progress = percent
        percentText?.text = "$percent%"
    }

    @JvmStatic
    fun dismissProgress(context: Context?) {
        val current = dialog
        // The fields are cleared before the dismiss, so later updates do nothing even when the
        // dismiss is skipped.
        dialog = null
        progressBar = null
        percentText = null
        if (current != null && current.isShowing) {
            val owner = current.ownerActivity ?: context as? Activity
            // The dismiss is skipped only when the known owner activity is already destroyed. With
            // no activity known, the dialog is dismissed anyway.
            if (owner == null || !owner.isDestroyed) current.dismiss()
        }
    }

    @JvmStatic
    fun openInBrowser(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A context that is not an activity needs a new task to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app can open the link, the exception is swallowed and nothing happens.
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
        }
    }
}
