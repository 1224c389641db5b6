/*
 * Binds the filter menu layout, whose root is itself a MeasureDrawerLayout. inflate inflates
 * without attaching, adds the root to the parent on request, and calls bind. bind casts the root
 * first, then finds five children in a fixed order, breaking to a NullPointerException that names
 * the first missing id. If all five exist it builds the binding, passing the root for both
 * rootLayout and drawerLayout.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.view.libs.widgets.drawer.MeasureDrawerLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUserArtFilterMenuBinding implements ViewBinding {

    /**
     * When built by bind, this is the same object as drawerLayout.
     */
    public final MeasureDrawerLayout rootLayout;

    public final Button confirmButton;

    /**
     * A second reference to the root; no separate drawer view is looked up.
     */
    public final MeasureDrawerLayout drawerLayout;

    public final RecyclerView filterList;

    public final LinearLayout headerLayout;

    public final Button resetButton;

    /**
     * Stored from the constructor's clearImage parameter. bind finds it under icon_image, the same
     * id DialogWalletMaintainInfoBinding uses for its iconImage.
     */
    public final ImageView closeImage;

    /**
     * The parameters end with confirmButton and then resetButton, so the order of arguments at the
     * call site decides which view each button field holds.
     */
    public DialogUserArtFilterMenuBinding(MeasureDrawerLayout rootView,
                                           MeasureDrawerLayout drawerLayout,
                                           ImageView clearImage, LinearLayout headerLayout,
                                           RecyclerView filterList,
                                           Button confirmButton, Button resetButton) {
        this.rootLayout = rootView;
        this.drawerLayout = drawerLayout;
        this.closeImage = clearImage;
        this.headerLayout = headerLayout;
        this.filterList = filterList;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
    }

    @Override
    public MeasureDrawerLayout getRoot() {
        return rootLayout;
    }

    public static DialogUserArtFilterMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUserArtFilterMenuBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_user_art_filter_menu, parent, false);
        // addView throws if attachToParent is true but parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUserArtFilterMenuBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any missing child is checked.
        MeasureDrawerLayout drawerLayout = (MeasureDrawerLayout) rootView;
        // Set before the block so a miss on the first lookup is reported under icon_image.
        int id = R.id.icon_image;
        missingId: {
            ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.filter_list;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Construction sits inside the block after the last null check, so the throw below is
            // reached only through a break.
            return new DialogUserArtFilterMenuBinding(drawerLayout, drawerLayout,
                    clearImage, headerLayout, filterList, resetButton, confirmButton);
        }

        // The message ends with the full resource name of the id that broke the block, e.g. one
        // ending in id/filter_list.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
