/*
 * Wraps the dialog_download_progress layout so callers can update a progress bar, a percent label
 * and a status label through fields instead of ID lookups. inflate creates the layout under an
 * optional parent and passes the root to bind. bind finds the three children in order and throws a
 * NullPointerException that names the first missing ID. The root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownloadProgressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final TextView percentText;

    public final TextView statusText;

    public DialogDownloadProgressBinding(LinearLayout rootView,
            ProgressBar progressBar, TextView percentText,
            TextView statusText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDownloadProgressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static DialogDownloadProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. When attachToParent is true the
        // explicit addView attaches the root, and a null parent would fail at that call.
        View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDownloadProgressBinding bind(View rootView) {
        int id;
        // Lookups run progress_bar, then tv_percent, then tv_status. id is updated before each
        // one, so a break always leaves the missing ID in id.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the LinearLayout cast throws
            // ClassCastException if the inflated root has another type.
            return new DialogDownloadProgressBinding((LinearLayout) rootView, progressBar,
                    percentText, statusText);
        }
        // Resolves the failing numeric ID to its resource name for the message, for example the
        // tv_status entry when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
