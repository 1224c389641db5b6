package com.brimetor.art.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resources.ResIds;
import resources.LayoutIds;

import p1.a_2;
import p1.b_2;

/**
 * Holds the views of dialog_confirm_tips. contentLayout is not looked up by ID; it is the root
 * view itself, so contentLayout and rootView are always the same object.
 */
public final class DialogConfirmTipsBinding implements a_2 {
    public final RelativeLayout rootView;

    public final ImageView iconView;

    public final LinearLayout tipsContainer;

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
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches separately, so the binding's root is the inflated
     * view, not parent. A null parent with attachToParent true throws at addView.
     */
    public static DialogConfirmTipsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_confirm_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmTipsBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress so the message below names whichever view was
        // absent.
        int id;
        missingId: {
            id = ResIds.iv_icon;
            ImageView iconView = (ImageView) b_2.a(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResIds.ll_tips;
            LinearLayout tipsContainer = (LinearLayout) b_2.a(rootView, id);
            if (tipsContainer == null) {
                break missingId;
            }

            // Same object as the root and needs no lookup, so it can never be the reason bind
            // fails.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = ResIds.tv_title;
            TextView titleText = (TextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResIds.tv_message;
            TextView messageText = (TextView) b_2.a(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResIds.tv_confirm;
            TextView confirmText = (TextView) b_2.a(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = ResIds.tv_cancel;
            TextView cancelText = (TextView) b_2.a(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            return new DialogConfirmTipsBinding((RelativeLayout) rootView, iconView, tipsContainer, contentLayout, titleText, messageText, confirmText, cancelText);
        }
        // Only reached through a break. For example, if tv_title is absent, id still holds
        // ResIds.tv_title and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
