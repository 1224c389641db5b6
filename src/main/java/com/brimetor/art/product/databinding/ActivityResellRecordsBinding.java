/*
 * Gives typed, non-null access to the views of the activity_resell_records layout: a LinearLayout
 * root holding an EmptyErrorView, an IRecyclerView, a SmartRefreshLayout and a TopTitleBarView.
 * Both inflate overloads build the layout and pass its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves every child by ID before it constructs the
 * binding, so an instance exists only when all four views were found, and its final fields never
 * change afterwards.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class ActivityResellRecordsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EmptyErrorView emptyErrorView;

    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TopTitleBarView titleBar;

    public ActivityResellRecordsBinding(@NonNull LinearLayout rootView, @NonNull EmptyErrorView emptyErrorView, @NonNull IRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TopTitleBarView titleBar) {
        this.rootView = rootView;
        this.emptyErrorView = emptyErrorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResellRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResellRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false, so a non-null parent only supplies layout
        // params; attaching is done by the addView call below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_resell_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResellRecordsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        // Lookups stop at the first miss: with both recycler_view and resell_records_title_bar
        // absent, the message names recycler_view.
        int id;
        missingId:
        {
            id = R.id.empty_error_view;
            EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.resell_records_title_bar;
            TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the inflated root is not a LinearLayout.
            return new ActivityResellRecordsBinding((LinearLayout) rootView, emptyErrorView, recyclerView, refreshLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
