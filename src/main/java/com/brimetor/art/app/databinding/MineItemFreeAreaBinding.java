/*
 * Gives typed access to one mine-item cell's views: two AppCompatImageView icons and a name
 * TextView under a RelativeLayout root. inflate builds the tree from mine_item_free_area and bind
 * resolves the three ids in order. A missing id raises a NullPointerException that names it.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class MineItemFreeAreaBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView mineItemFreeIcon;

    /**
     * Looked up under mine_item_free_icon_red as a second image view, separate from
     * mineItemFreeIcon.
     */
    @NonNull
    public final AppCompatImageView mineItemFreeIconRed;

    @NonNull
    public final TextView mineItemFreeName;

    /**
     * mineItemFreeIcon and mineItemFreeIconRed share a type, so swapping them in a direct call
     * compiles without error.
     */
    public MineItemFreeAreaBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView mineItemFreeIcon,
            @NonNull AppCompatImageView mineItemFreeIconRed, @NonNull TextView mineItemFreeName) {
        this.rootView = rootView;
        this.mineItemFreeIcon = mineItemFreeIcon;
        this.mineItemFreeIconRed = mineItemFreeIconRed;
        this.mineItemFreeName = mineItemFreeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemFreeAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller is responsible for adding the root to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemFreeAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params; the optional attach follows separately.
        View root = inflater.inflate(R.layout.mine_item_free_area, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemFreeAreaBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the constructor and falls to the error path, with id still set to the
        // failed lookup.
        missingId: {
            id = R.id.mine_item_free_icon;
            AppCompatImageView mineItemFreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineItemFreeIcon == null) {
                break missingId;
            }

            id = R.id.mine_item_free_icon_red;
            AppCompatImageView mineItemFreeIconRed = ViewBindings.findChildViewById(rootView, id);
            if (mineItemFreeIconRed == null) {
                break missingId;
            }

            id = R.id.mine_item_free_name;
            TextView mineItemFreeName = ViewBindings.findChildViewById(rootView, id);
            if (mineItemFreeName == null) {
                break missingId;
            }

            // Reached only when all three children exist; a root that is not a RelativeLayout
            // throws ClassCastException.
            return new MineItemFreeAreaBinding((RelativeLayout) rootView, mineItemFreeIcon,
                mineItemFreeIconRed, mineItemFreeName);
        }
        // getResourceName produces the readable name shown in the message and throws if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
