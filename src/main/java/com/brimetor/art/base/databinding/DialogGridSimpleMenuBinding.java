/*
 * Binds the dialog_grid_simple_menu layout, exposing a FrameLayout root, an IRecyclerView and a
 * SmartRefreshLayout. inflate builds the layout under an optional parent and hands the root to
 * bind. bind first takes the root itself as contentFrame, then finds recycler_view and
 * refresh_layout by ID. It throws a NullPointerException with the missing resource name if either
 * one is absent.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGridSimpleMenuBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * The same FrameLayout as rootView, because bind assigns the root to this field without any
     * lookup.
     */
    public final FrameLayout contentFrame;

    public final IRecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public DialogGridSimpleMenuBinding(FrameLayout rootView,
            FrameLayout contentFrame, IRecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogGridSimpleMenuBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static DialogGridSimpleMenuBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the addView below attaches the root when asked,
        // and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_grid_simple_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGridSimpleMenuBinding bind(View rootView) {
        int id;
        missingId: {
            // Cast before any ID lookup, so a root that is not a FrameLayout throws
            // ClassCastException before missing children are even checked.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = R.id.recycler_view;
            // The found view must be an IRecyclerView or a subclass, or the cast throws.
            IRecyclerView recyclerView = (IRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView and contentFrame receive the same object here.
            return new DialogGridSimpleMenuBinding((FrameLayout) rootView, contentFrame,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
