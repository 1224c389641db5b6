/*
 * Binds the dialog_pay_pwd layout, which has a title, a close icon, a forget link text, a hint, a
 * PasswordInputView and a confirm text under a ConstraintLayout root. inflate creates the layout,
 * attaches it on request, and calls bind. bind resolves the six children by ID in a fixed order
 * and stops at the first missing one. It then throws a NullPointerException that includes the
 * resource name. When every lookup succeeds, the constructor stores all references in final
 * fields.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.view.libs.widgets.edittext.PasswordInputView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayPwdBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final AppCompatImageView closeIcon;

    public final TextView forgetText;

    public final TextView hintText;

    /**
     * Typed as the library widget PasswordInputView; bind casts the found view to it, so a view of
     * another class under pay_pwd_input throws ClassCastException.
     */
    public final PasswordInputView passwordInput;

    public final TextView confirmText;

    public DialogPayPwdBinding(ConstraintLayout rootView, TextView titleText,
            AppCompatImageView closeIcon, TextView forgetText,
            TextView hintText, PasswordInputView passwordInput,
            TextView confirmText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.forgetText = forgetText;
        this.hintText = hintText;
        this.passwordInput = passwordInput;
        this.confirmText = confirmText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPayPwdBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static DialogPayPwdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only. The root is attached by the addView
        // below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pay_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPayPwdBinding bind(View rootView) {
        int id;
        // Order of checks: pay_pwd_title, pay_pwd_close, pay_pwd_forget, pay_pwd_hint,
        // pay_pwd_input, pay_pwd_confirm. id is set before each one so a break reports the right
        // view.
        missingId: {
            id = R.id.pay_pwd_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pay_pwd_close;
            // Requires an AppCompatImageView or a subclass at pay_pwd_close.
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.pay_pwd_forget;
            TextView forgetText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forgetText == null) {
                break missingId;
            }

            id = R.id.pay_pwd_hint;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.pay_pwd_input;
            PasswordInputView passwordInput = (PasswordInputView) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.pay_pwd_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Reached only when all six views exist; the ConstraintLayout cast fails for any other
            // root type.
            return new DialogPayPwdBinding((ConstraintLayout) rootView, titleText, closeIcon,
                    forgetText, hintText, passwordInput, confirmText);
        }
        // The numeric ID is turned into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
