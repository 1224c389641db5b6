/*
 * Binds the frag_art_store_list layout, giving a list screen direct access to its EmptyErrorView,
 * RecyclerView and a divider beneath a ConstraintLayout root. inflate builds the tree and bind
 * resolves the three IDs in order, aborting with an exception that names the first one missing.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragArtStoreListBinding implements ViewBinding {

    /** Root layout container. */
    public final ConstraintLayout rootLayout;

    public final EmptyErrorView emptyErrorView;

    public final RecyclerView recyclerView;

    public final View divider;

    /**
     * Stores the references without checks; bind supplies non-null ones.
     */
    public FragArtStoreListBinding(
            ConstraintLayout rootLayout,
            EmptyErrorView emptyErrorView,
            RecyclerView recyclerView,
            View divider) {
        this.rootLayout = rootLayout;
        this.emptyErrorView = emptyErrorView;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragArtStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragArtStoreListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null; attaching by addView keeps the
        // returned root as the layout's own view for bind.
        View root = inflater.inflate(R.layout.frag_art_store_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragArtStoreListBinding bind(@NonNull View rootView) {
        // After a break this still holds the ID whose lookup returned null.
        int id;
        missingId:
        {
            id = R.id.emptyErrorView;
            EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The field divider is bound from R.id.bottomDivider.
            id = R.id.bottomDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragArtStoreListBinding((ConstraintLayout) rootView, emptyErrorView, recyclerView, divider);
        }

        // For example, when only recyclerView is missing, emptyErrorView has already been found,
        // id is R.id.recyclerView, the bottomDivider lookup never runs, and the message ends in
        // package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
