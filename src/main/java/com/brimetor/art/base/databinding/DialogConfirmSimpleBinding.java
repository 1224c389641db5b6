package com.brimetor.art.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resources.ResIds;
import resources.LayoutIds;

import p1.a_2;
import p1.b_2;

/**
 * Holds the views of dialog_confirm_simple. Every field is set once in the constructor, and none
 * is null when built through bind.
 */
public final class DialogConfirmSimpleBinding implements a_2 {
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
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies the layout params, then adds the view by
     * hand. attachToParent true with a null parent fails at addView.
     */
    public static DialogConfirmSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_confirm_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmSimpleBinding bind(View rootView) {
        // Holds the last ID looked up, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = ResIds.iv_icon;
            ImageView icon = (ImageView) b_2.a(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResIds.tv_title;
            TextView titleText = (TextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResIds.tv_message;
            TextView subtitleText = (TextView) b_2.a(rootView, id);
            if (subtitleText == null) {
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

            // The root is cast, so a layout whose top element is not a RelativeLayout throws
            // ClassCastException here.
            return new DialogConfirmSimpleBinding((RelativeLayout) rootView, icon, titleText,
                    subtitleText, confirmText, cancelText);
        }
        // Reached only through a break. The exception carries the resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
