/*
 * View binding for core_select_item_layout, a LinearLayout row with a name TextView and a
 * selected-icon ImageView. The constructor is private, so callers get an instance from inflate or
 * bind. bind checks both children and throws before it would build a partial binding.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreSelectItemLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    private final LinearLayout rootView;

    private CoreSelectItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
            @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.name = name;
        this.selectedIcon = selectedIcon;
    }

    @NonNull
    public static CoreSelectItemLayoutBinding bind(@NonNull View rootView) {
        // name is looked up before selected_icon, and id follows along, so the exception reports
        // whichever lookup returned null first.
        int id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
            id = R.id.selected_icon;
            ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon != null) {
                // The cast to LinearLayout fails with ClassCastException if the layout's root
                // element is of any other type.
                return new CoreSelectItemLayoutBinding((LinearLayout) rootView, name, selectedIcon);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CoreSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_select_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; when it is false, parent may be null.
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
