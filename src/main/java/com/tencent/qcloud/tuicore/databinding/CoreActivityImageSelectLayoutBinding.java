/*
 * View binding for core_activity_image_select_layout. inflate creates the layout and passes its
 * root to bind, which finds the grid RecyclerView and the TitleBarLayout by ID. Both are required,
 * and bind throws if either is absent, so a built binding always has both fields set. Because the
 * constructor is private, bind is the only way to build one.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreActivityImageSelectLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView imageSelectGrid;

    @NonNull
    public final TitleBarLayout imageSelectTitle;

    @NonNull
    private final LinearLayout rootView;

    private CoreActivityImageSelectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView imageSelectGrid, @NonNull TitleBarLayout imageSelectTitle) {
        this.rootView = rootView;
        this.imageSelectGrid = imageSelectGrid;
        this.imageSelectTitle = imageSelectTitle;
    }

    @NonNull
    public static CoreActivityImageSelectLayoutBinding bind(@NonNull View rootView) {
        // The grid is looked up first, then the title; id tracks the lookup in progress, so the
        // thrown message names the view that was missing.
        int id = R.id.image_select_grid;
        RecyclerView imageSelectGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (imageSelectGrid != null) {
            id = R.id.image_select_title;
            TitleBarLayout imageSelectTitle = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageSelectTitle != null) {
                // The root must be a LinearLayout, since both the cast here and getRoot assume it.
                return new CoreActivityImageSelectLayoutBinding((LinearLayout) rootView, imageSelectGrid, imageSelectTitle);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CoreActivityImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreActivityImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by inflate, so root stays the inflated
        // view. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.core_activity_image_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
