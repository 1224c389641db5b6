/*
 * Binds the bottom address-selection dialog layout to typed view fields. The inflate overloads
 * inflate the layout, attach it to a parent only when asked, and hand the root to bind. bind looks
 * up thirteen child views by id in a fixed order and builds the binding only when every one is
 * found. The first missing id ends the search and is reported in a NullPointerException. Once
 * built, the binding holds the view references and exposes the root through getRoot.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public final fields are assigned once in the constructor and never reassigned by this class.
 */
public final class DialogBottomAddressSelectBinding implements ViewBinding {

    /**
     * This is the same object as the root view passed to bind, and getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * bind resolves this view from the main_image id, not from an id named after the field.
     */
    public final AppCompatImageView closeImage;

    public final View headerDivider;

    /**
     * bind looks this view up under item_list; the binding sets no adapter or layout manager on
     * it.
     */
    public final RecyclerView addressList;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final ConstraintLayout searchLayout;

    public final View searchDivider;

    public final TextView confirmText;

    public final ConstraintLayout footerLayout;

    public final View footerDivider;

    public final TextView hintText;

    public final ConstraintLayout bottomLayout;

    public final View bottomDivider;

    /**
     * Stores each argument as given, with no null checks. bind calls it only after every lookup
     * has succeeded, but direct callers get no such guarantee.
     */
    public DialogBottomAddressSelectBinding(ConstraintLayout rootView,
            AppCompatImageView closeImage, View headerDivider,
            RecyclerView addressList, ConstraintLayout contentLayout,
            TextView titleText, ConstraintLayout searchLayout,
            View searchDivider, TextView confirmText,
            ConstraintLayout footerLayout, View footerDivider,
            TextView hintText, ConstraintLayout bottomLayout,
            View bottomDivider) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.headerDivider = headerDivider;
        this.addressList = addressList;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.searchLayout = searchLayout;
        this.searchDivider = searchDivider;
        this.confirmText = confirmText;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.hintText = hintText;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root gets no layout params from a parent and is not attached anywhere.
     */
    public static DialogBottomAddressSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBottomAddressSelectBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build layout params.
        // Attaching happens explicitly below.
        View root = inflater.inflate(R.layout.dialog_bottom_address_select, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child throws while the root is already
        // added to parent.
        return bind(root);
    }

    public static DialogBottomAddressSelectBinding bind(View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        // A labelled block: any failed lookup breaks out to the throw below and skips
        // construction.
        missingId: {
            id = R.id.main_image;
            // Lookups run in this order, so when several views are missing only the first one in
            // the sequence is reported.
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }
            id = R.id.item_list;
            RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
            if (addressList == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.address_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.search_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.search_divider;
            View searchDivider = ViewBindings.findChildViewById(rootView, id);
            if (searchDivider == null) {
                break missingId;
            }
            id = R.id.address_confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            id = R.id.address_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            // The last lookup inverts the test and returns directly; falling out of the block
            // means this view is missing.
            if (bottomDivider != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout, and
                // that can happen only after all thirteen lookups succeed.
                return new DialogBottomAddressSelectBinding((ConstraintLayout) rootView, closeImage, headerDivider, addressList, contentLayout, titleText, searchLayout, searchDivider, confirmText, footerLayout, footerDivider, hintText, bottomLayout, bottomDivider);
            }
        }
        // Reports the full resource name of the missing id. For example, after a break at the
        // search_divider check the message ends with that id's package:id/search_divider name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
