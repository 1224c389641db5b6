/*
 * Binds search_his_view, whose ConstraintLayout root also serves as the content layout and holds a
 * history text. inflate creates the root without attaching it and passes it to bind. bind needs
 * just one child lookup, so it throws directly instead of using a labelled block.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class SearchHisViewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final TextView historyText;

    public SearchHisViewBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView historyText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.historyText = historyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SearchHisViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHisViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.search_his_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchHisViewBinding bind(View rootView) {
        // The content layout is the root itself, not a looked-up child, so contentLayout and
        // rootLayout end up the same object. A non-ConstraintLayout root throws ClassCastException
        // here, before any lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id = R.id.history_text;
        // findChildViewById searches descendants only. A root that is not a ViewGroup would yield
        // null here, but the cast above has already required a ConstraintLayout.
        TextView historyText = ViewBindings.findChildViewById(rootView, id);
        if (historyText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both layout arguments come from the same cast, so the binding holds one view under two
        // names.
        return new SearchHisViewBinding((ConstraintLayout) rootView, contentLayout, historyText);
    }
}
