/*
 * Binds the dialog_confirm_tips layout: an icon, a tips container, a title, a message and confirm
 * and cancel text views, all held in final fields. inflate builds the layout, optionally attaches
 * it to a parent, and then delegates to bind. bind resolves six children by ID in order and stops
 * at the first one that is missing. contentLayout is not looked up by ID; it is the root itself,
 * so two fields expose the same RelativeLayout. Callers reach the whole tree through getRoot.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmTipsBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView iconView;

    public final LinearLayout tipsContainer;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both.
     */
    public final RelativeLayout contentLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView confirmText;

    public final TextView cancelText;

    public DialogConfirmTipsBinding(RelativeLayout rootView, ImageView iconView,
            LinearLayout tipsContainer, RelativeLayout contentLayout,
            TextView titleText, TextView messageText,
            TextView confirmText, TextView cancelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tipsContainer = tipsContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmTipsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is built without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmTipsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The root is added by hand below,
        // which keeps one code path and requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_confirm_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmTipsBinding bind(View rootView) {
        int id;
        // Children are resolved in a fixed order (iv_icon, ll_tips, tv_title, tv_message,
        // tv_confirm, tv_cancel), and the first miss is the one reported.
        missingId: {
            id = R.id.iv_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            LinearLayout tipsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tipsContainer == null) {
                break missingId;
            }

            // This cast runs after the first two lookups, so a root that is not a RelativeLayout
            // fails only when iv_icon and ll_tips are both present.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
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

            // All required views were found, so the binding is returned and the exception path
            // below is skipped.
            return new DialogConfirmTipsBinding((RelativeLayout) rootView, iconView, tipsContainer, contentLayout, titleText, messageText, confirmText, cancelText);
        }
        // Only reached through a break. For example, if tv_title is absent, id still holds
        // R.id.tv_title and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
