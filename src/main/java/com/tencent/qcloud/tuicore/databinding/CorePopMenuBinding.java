/*
 * View binding for core_pop_menu: a FrameLayout root holding one ListView, menuPopList. inflate
 * builds the layout and hands it to bind, which fails at once if the list is absent.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CorePopMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView menuPopList;

    private CorePopMenuBinding(@NonNull FrameLayout rootView, @NonNull ListView menuPopList) {
        this.rootView = rootView;
        this.menuPopList = menuPopList;
    }

    @NonNull
    public static CorePopMenuBinding bind(@NonNull View rootView) {
        // With only one required child, a single null check stands in for the nested checks used
        // on larger layouts; the message turns the ID into its resource name.
        int id = R.id.menu_pop_list;
        ListView menuPopList = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (menuPopList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout, the type that getRoot returns.
        return new CorePopMenuBinding((FrameLayout) rootView, menuPopList);
    }

    @NonNull
    public static CorePopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params declared on the root element are not applied
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorePopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_pop_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
