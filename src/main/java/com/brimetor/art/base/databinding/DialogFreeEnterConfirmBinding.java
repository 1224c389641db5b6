/*
 * Binds the dialog_free_enter_confirm layout, which has a title, a message inside a
 * NestedScrollView, a confirm text and a close icon, under a ConstraintLayout root. The inflate
 * overloads build the layout and pass the result to bind. bind looks up the five children by ID in
 * a set order and builds the binding only if every one exists. Otherwise it throws a
 * NullPointerException carrying the missing resource name. The fields are final and set once in
 * the constructor.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreeEnterConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Held as its own field separate from messageText; bind finds both by their own IDs without
     * checking how they are nested.
     */
    public final NestedScrollView scrollView;

    public final TextView confirmText;

    public final AppCompatImageView closeIcon;

    public DialogFreeEnterConfirmBinding(ConstraintLayout rootView,
            TextView titleText, TextView messageText,
            NestedScrollView scrollView, TextView confirmText,
            AppCompatImageView closeIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.scrollView = scrollView;
        this.confirmText = confirmText;
        this.closeIcon = closeIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFreeEnterConfirmBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with no attachment; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    public static DialogFreeEnterConfirmBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attachment happens through
        // addView when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_free_enter_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFreeEnterConfirmBinding bind(View rootView) {
        int id;
        // The order of checks is free_enter_title, free_enter_message, free_enter_scroll,
        // free_enter_confirm, free_enter_close. A break at any step leaves that step's ID in id.
        missingId: {
            id = R.id.free_enter_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.free_enter_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.free_enter_scroll;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.free_enter_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.free_enter_close;
            // The cast requires the view with this ID to be an AppCompatImageView or a subclass; a
            // plain ImageView there would throw ClassCastException.
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogFreeEnterConfirmBinding((ConstraintLayout) rootView, titleText,
                    messageText, scrollView, confirmText, closeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
