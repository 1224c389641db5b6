/*
 * Copies text to the system clipboard through the current application, and does nothing when there
 * is no application or clipboard service.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util3.ContextKt;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * Puts the text on the system clipboard as plain text; null copies "".
     */
    public static void copyToClipboard(CharSequence text) {
        Context context = ContextKt.getCurrentApplication();
        if (context == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        // The label "text" only describes the clip; it is not part of the copied content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }
}
