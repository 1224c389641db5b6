/*
 * Gives typed, direct references to the icon, title, subtitle and the two action text views of the
 * dialog_confirm_simple layout, so callers need no lookups of their own. Both inflate overloads
 * inflate that layout and hand the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the binding only once all five are found. A missing child ends the lookup
 * with a NullPointerException that names the resource, and getRoot returns the RelativeLayout
 * root.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmSimpleBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView confirmText;

    public final TextView cancelText;

    public DialogConfirmSimpleBinding(RelativeLayout rootView, ImageView icon,
            TextView titleText, TextView subtitleText,
            TextView confirmText, TextView cancelText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmSimpleBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is never attached,
        // so this overload only suits views that are added elsewhere later.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is always left to the explicit addView below, so calling with attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirm_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmSimpleBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block and falls through to the exception.
        // At that point id still holds the ID that was not found, because id is set before each
        // lookup.
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a root of any other type
            // throws ClassCastException here, even when all children were found.
            return new DialogConfirmSimpleBinding((RelativeLayout) rootView, icon, titleText,
                    subtitleText, confirmText, cancelText);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, which makes
        // the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
