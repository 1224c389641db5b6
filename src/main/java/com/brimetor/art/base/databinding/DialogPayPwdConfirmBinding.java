/*
 * Binds the dialog_pay_pwd_confirm layout, which is the widest set in this package: header and
 * footer frames, a close icon, an info layout, a PayPsdInputView, title and message texts, and two
 * action texts under a RelativeLayout root. inflate builds the layout, attaches it only when
 * requested, and then calls bind. bind looks up nine children by ID in a fixed order, and the
 * first absent one raises a NullPointerException naming its resource. The field holding each view
 * is decided by the ID bind uses for it, not by the field's name.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimetor.art.base.utils.pay.PayPsdInputView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayPwdConfirmBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Found by the fl_header ID; bind does not check where it sits in the tree.
     */
    public final FrameLayout headerFrame;

    public final ImageView closeIcon;

    public final LinearLayout infoLayout;

    public final PayPsdInputView passwordInput;

    public final FrameLayout footerFrame;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Filled from the view with ID tv_cancel, not from an ID containing confirm.
     */
    public final TextView confirmText;

    /**
     * Filled from the view with ID tv_pay_cancel.
     */
    public final TextView cancelText;

    public DialogPayPwdConfirmBinding(RelativeLayout rootView,
            FrameLayout headerFrame, ImageView closeIcon,
            LinearLayout infoLayout, PayPsdInputView passwordInput,
            FrameLayout footerFrame, TextView titleText,
            TextView messageText, TextView confirmText,
            TextView cancelText) {
        this.rootView = rootView;
        this.headerFrame = headerFrame;
        this.closeIcon = closeIcon;
        this.infoLayout = infoLayout;
        this.passwordInput = passwordInput;
        this.footerFrame = footerFrame;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogPayPwdConfirmBinding inflate(LayoutInflater inflater) {
        // Null parent, no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static DialogPayPwdConfirmBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. A true attachToParent leads to addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pay_pwd_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPayPwdConfirmBinding bind(View rootView) {
        int id;
        // The nine lookups run fl_header, iv_close, ll_info, pay_psd_input, fl_footer,
        // tv_pay_title, tv_pay_message, tv_cancel, tv_pay_cancel. Only the first missing one is
        // reported.
        missingId: {
            id = R.id.fl_header;
            FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.pay_psd_input;
            // The view under pay_psd_input must be a PayPsdInputView or a subclass, or the cast
            // throws.
            PayPsdInputView passwordInput = (PayPsdInputView) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.fl_footer;
            FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_pay_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // This lookup fills the confirmText local. Changing which ID feeds it changes what
            // callers get from the confirmText field.
            id = R.id.tv_cancel;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_pay_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast. The arguments follow the
            // constructor's parameter order, so swapping two TextViews here would silently swap
            // the fields.
            return new DialogPayPwdConfirmBinding((RelativeLayout) rootView, headerFrame,
                    closeIcon, infoLayout, passwordInput, footerFrame, titleText, messageText,
                    confirmText, cancelText);
        }
        // getResourceName gives the full name of the ID left in id by the failing step, for
        // example tv_pay_message when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
