/*
 * Binds layout_resell_income_info_view, a FrameLayout holding an IRecyclerView list and a total
 * text. inflate produces an unattached root, optionally adds it to the parent, and calls bind.
 * bind finds the two children in order and throws if either is missing.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutResellIncomeInfoViewBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final IRecyclerView recyclerView;

    public final TextView totalText;

    public LayoutResellIncomeInfoViewBinding(FrameLayout rootLayout, IRecyclerView recyclerView, TextView totalText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static LayoutResellIncomeInfoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutResellIncomeInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result is the layout root. If attachToParent is
        // true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_resell_income_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutResellIncomeInfoViewBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // Searched among the root's descendants only. A view with this id but a type other
            // than IRecyclerView throws ClassCastException on assignment.
            id = R.id.income_recycler_view;
            IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.income_total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root is cast to FrameLayout, so any
            // other root type throws here.
            return new LayoutResellIncomeInfoViewBinding((FrameLayout) rootView, recyclerView, totalText);
        }
        // For example, if the recycler view is missing, id still holds R.id.income_recycler_view,
        // and the message names it without checking income_total_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
