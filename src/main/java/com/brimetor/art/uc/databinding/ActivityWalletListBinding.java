/*
 * Binds the views of the wallet-list layout: a list inside a SmartRefreshLayout, a title bar and a
 * plain view. inflate builds R.layout.activity_wallet_list and passes the root to bind. bind looks
 * up the four children in order and builds the binding only if all exist. A missing id throws with
 * its resource name.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class ActivityWalletListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as the project's IRecyclerView, so the view at R.id.list must be that class or a
     * subclass.
     */
    public final IRecyclerView recyclerView;
    /**
     * The pull-to-refresh container from the SmartRefreshLayout library, found by id like the
     * other children.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TopTitleBarView titleBar;
    public final View view1;
    /**
     * Parameter order matches the order of the lookups in bind.
     */
    public ActivityWalletListBinding(ConstraintLayout rootView, IRecyclerView recyclerView, SmartRefreshLayout refreshLayout, TopTitleBarView titleBar, View view1) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.view1 = view1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWalletListBinding inflate(LayoutInflater inflater) {
        // Inflates detached; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityWalletListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false. A non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wallet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWalletListBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The list is looked up first. If R.id.list is absent, id keeps that value at the
            // break and the three other lookups are skipped.
            id = R.id.list;
            IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.mix_toolbar;
            TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_black;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast requires a ConstraintLayout
            // root.
            return new ActivityWalletListBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout, titleBar, view1);
        }
        // Converts the numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
