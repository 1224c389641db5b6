/*
 * Gives typed, non-null access to the views of the dialog_catetory_menu_grid_list layout: a
 * ConstraintLayout root, a FrameLayout menu container, a LinearLayout grid container and a
 * WordWrapView. inflate builds the layout and hands its root to bind. bind exposes the root under
 * two fields and looks up the other three by ID, throwing with the first missing ID's name if any
 * of them is absent.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.text.WordWrapView;


public final class DialogCatetoryMenuGridListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout menuContainer;

    @NonNull
    public final LinearLayout gridContainer;

    @NonNull
    public final WordWrapView categoryWrapView;

    public DialogCatetoryMenuGridListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout menuContainer, @NonNull LinearLayout gridContainer, @NonNull WordWrapView categoryWrapView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.menuContainer = menuContainer;
        this.gridContainer = gridContainer;
        this.categoryWrapView = categoryWrapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCatetoryMenuGridListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCatetoryMenuGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_catetory_menu_grid_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCatetoryMenuGridListBinding bind(@NonNull View rootView) {
        // The root cast comes before any assignment to id, so a root that is not a
        // ConstraintLayout fails with ClassCastException rather than the missing-view message.
        // Every later break happens after id is set.
        int id;
        missingId:
        {
            // The root view itself is also exposed as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // Lookups stop at the first miss; with menu_container and category_wrap_view both
            // absent, only menu_container is reported.
            id = R.id.menu_container;
            FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuContainer == null) {
                break missingId;
            }

            id = R.id.grid_container;
            LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridContainer == null) {
                break missingId;
            }

            id = R.id.category_wrap_view;
            WordWrapView categoryWrapView = ViewBindings.findChildViewById(rootView, id);
            if (categoryWrapView == null) {
                break missingId;
            }

            return new DialogCatetoryMenuGridListBinding(contentLayout, contentLayout, menuContainer, gridContainer, categoryWrapView);
        }
        // getResourceName renders the stored ID as a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
