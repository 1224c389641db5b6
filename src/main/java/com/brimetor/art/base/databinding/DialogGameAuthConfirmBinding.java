/*
 * Gives typed access to the title, message, icon, confirm text, divider and cancel text of the
 * dialog_game_auth_confirm layout. inflate inflates the layout, attaches it on request, and then
 * calls bind. bind resolves the six children one at a time and stops at the first absent one,
 * turning its ID into a resource name for a NullPointerException. If every child is found, the
 * binding wraps them together with the ConstraintLayout root that getRoot returns.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameAuthConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView messageText;

    public final AppCompatImageView iconView;

    public final TextView confirmText;

    /**
     * Typed as a plain View, so any widget type carrying game_auth_divider satisfies the binding.
     */
    public final View divider;

    public final TextView cancelText;

    public DialogGameAuthConfirmBinding(ConstraintLayout rootView,
            TextView titleText, TextView messageText,
            AppCompatImageView iconView, TextView confirmText,
            View divider, TextView cancelText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconView = iconView;
        this.confirmText = confirmText;
        this.divider = divider;
        this.cancelText = cancelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogGameAuthConfirmBinding inflate(LayoutInflater inflater) {
        // Calls the full overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static DialogGameAuthConfirmBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The addView below handles attachment, so a true flag
        // with a null parent cannot work.
        View root = inflater.inflate(R.layout.dialog_game_auth_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGameAuthConfirmBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that a break carries the missing ID to the
        // exception code.
        missingId: {
            id = R.id.game_auth_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.game_auth_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.game_auth_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.game_auth_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.game_auth_divider;
            // No cast is needed here, unlike the other lookups, because the field accepts any
            // View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.game_auth_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed; the ConstraintLayout cast fails with
            // ClassCastException if the root has a different type.
            return new DialogGameAuthConfirmBinding((ConstraintLayout) rootView, titleText,
                    messageText, iconView, confirmText, divider, cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
