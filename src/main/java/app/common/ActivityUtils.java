package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Whether a page can still show UI, and the soft keyboard.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * An activity that is neither finishing nor destroyed; a fragment added to such an activity
     * and not being removed; a context that wraps such an activity. Anything else is not alive.
     */
    public static boolean isAlive(Object host) {
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            return fragment.isAdded() && !fragment.isRemoving() && isAlive(fragment.getActivity());
        }
        if (host instanceof View) return isAlive(((View) host).getContext());
        Context context = host instanceof Context ? (Context) host : null;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return false;
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInput(Activity activity, EditText editText) {
        if (!isAlive(activity) || editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
