/*
 * Binds one item of the goods content list from the frag_goods_content_list_item layout, whose
 * root is a RelativeLayout. It exposes an image container and image, a divider, seven labels, an
 * info ConstraintLayout and a nested RecyclerView. bind resolves the twelve IDs in a fixed order,
 * throwing at the first one it cannot find, and passes the views to the constructor; inflate is
 * the usual entry point and delegates to bind.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragGoodsContentListItemBinding implements ViewBinding {

    /** Root layout container. */
    public final RelativeLayout rootLayout;

    public final FrameLayout imageContainer;

    /**
     * Read from R.id.itemDivider.
     */
    public final View divider;

    /**
     * firstLabel through seventhLabel are read from the item-prefixed IDs such as
     * R.id.itemFirstLabel, not the R.id.firstLabel used by the dialog bindings, so renaming a
     * dialog label ID does not affect this item.
     */
    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final AppCompatImageView itemImage;

    public final TextView fifthLabel;

    public final ConstraintLayout infoLayout;

    public final TextView sixthLabel;

    /**
     * A RecyclerView inside the item; this binding only finds it and sets neither an adapter nor a
     * layout manager.
     */
    public final RecyclerView nestedRecyclerView;

    public final TextView seventhLabel;

    /**
     * Parameter order matches the order bind resolves the views in; the references are stored
     * unchecked.
     */
    public FragGoodsContentListItemBinding(
            RelativeLayout rootLayout,
            FrameLayout imageContainer,
            View divider,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            AppCompatImageView itemImage,
            TextView fifthLabel,
            ConstraintLayout infoLayout,
            TextView sixthLabel,
            RecyclerView nestedRecyclerView,
            TextView seventhLabel) {
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.itemImage = itemImage;
        this.fifthLabel = fifthLabel;
        this.infoLayout = infoLayout;
        this.sixthLabel = sixthLabel;
        this.nestedRecyclerView = nestedRecyclerView;
        this.seventhLabel = seventhLabel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragGoodsContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout attributes produce no layout
        // parameters until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragGoodsContentListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When the item is built for a list container, passing it as parent gives the root
        // suitable layout parameters while addView below stays skipped unless attachToParent is
        // true; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.frag_goods_content_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragGoodsContentListItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it is the one reported.
        int id;
        missingId:
        {
            id = R.id.imageContainer;
            // findChildViewById searches only beneath rootView and returns null when nothing
            // matches or rootView is not a ViewGroup.
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.itemDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.itemFirstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.itemSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.itemThirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.itemFourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.itemImage;
            AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemFifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.itemSixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.nestedRecyclerView;
            RecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (nestedRecyclerView == null) {
                break missingId;
            }

            id = R.id.itemSeventhLabel;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a layout whose root is not a RelativeLayout
            // throws ClassCastException here.
            return new FragGoodsContentListItemBinding(
                    (RelativeLayout) rootView,
                    imageContainer,
                    divider,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    fourthLabel,
                    itemImage,
                    fifthLabel,
                    infoLayout,
                    sixthLabel,
                    nestedRecyclerView,
                    seventhLabel);
        }

        // For example, with itemFourthLabel missing, four lookups have already succeeded, id is
        // R.id.itemFourthLabel, the message ends in package:id/itemFourthLabel, and itemImage and
        // every later view are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
