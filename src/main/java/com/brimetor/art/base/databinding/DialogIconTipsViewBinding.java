/*
 * Binds the dialog_icon_tips_view layout: an icon, a title and a message under a ConstraintLayout
 * root. inflate builds the layout, optionally attaches it, and delegates to bind. bind takes the
 * root as containerLayout and then finds the three children by ID, in order. The first one missing
 * produces a NullPointerException naming its resource. getRoot and containerLayout return the same
 * view.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogIconTipsViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Not found by ID: bind stores the root here, so it is identical to rootView.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView messageText;

    public DialogIconTipsViewBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout, ImageView iconView,
            TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogIconTipsViewBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    public static DialogIconTipsViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent if one is given. Attachment happens only through
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_icon_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogIconTipsViewBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs first, so a root of another type fails before any child lookup.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // Children are resolved as iv_tips_icon, tv_tips_title, then tv_tips_message; id
            // tracks the current one for the error path.
            id = R.id.iv_tips_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_tips_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_tips_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as containerLayout.
            return new DialogIconTipsViewBinding((ConstraintLayout) rootView, containerLayout,
                    iconView, titleText, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
