package com.brimetor.art.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import resources.ResIds;
import resources.LayoutIds;

import p1.a_2;
import p1.b_2;

/**
 * Holds the progress bar and the two labels of dialog_download_progress. The root must be a
 * LinearLayout or the cast in bind throws.
 */
public final class DialogDownloadProgressBinding implements a_2 {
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
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached by hand after inflating with attach false, so bind always receives the
     * inflated root. A null parent with attachToParent true fails at addView.
     */
    public static DialogDownloadProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views in a fixed order and stops at the first missing one. If several are absent,
     * only that first one is reported.
     */
    public static DialogDownloadProgressBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResIds.tv_percent;
            TextView percentText = (TextView) b_2.a(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = ResIds.tv_status;
            TextView statusText = (TextView) b_2.a(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new DialogDownloadProgressBinding((LinearLayout) rootView, progressBar,
                    percentText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
