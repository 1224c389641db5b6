/*
 * Binds the wallet info layout, a FrameLayout root with five required children. inflate inflates
 * without attaching, adds the root to the parent on request, and passes it to bind. bind resolves
 * the children in a fixed order and throws a NullPointerException naming the first missing id.
 * When all five are found it constructs the binding.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brimetor.widget.selector.view.SelectShapeLinearLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletMaintainInfoBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final TextView amountText;

    public final AppCompatImageView iconImage;

    /**
     * bind's implicit cast to this project layout type throws ClassCastException if the view under
     * wallet_info_layout is of another class.
     */
    public final SelectShapeLinearLayout infoLayout;

    /**
     * bind looks this view up under action_text, not under an id named after time.
     */
    public final TextView timeText;

    public final TextView titleText;

    /**
     * The parameter order matches bind's lookup order (icon, info, title, amount, time), not the
     * field declaration order.
     */
    public DialogWalletMaintainInfoBinding(FrameLayout rootView,
            AppCompatImageView iconImage,
            SelectShapeLinearLayout infoLayout, TextView titleText,
            TextView amountText,
            TextView timeText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.amountText = amountText;
        this.timeText = timeText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static DialogWalletMaintainInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWalletMaintainInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only lends layout params to the root.
        View root = inflater.inflate(R.layout.dialog_wallet_maintain_info, parent, false);
        // With attachToParent true, a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWalletMaintainInfoBinding bind(View rootView) {
        // Assigned before the block so the first lookup's failure is already tied to icon_image.
        int id = R.id.icon_image;
        missingId: {
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.wallet_info_layout;
            SelectShapeLinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.wallet_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.action_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            // The last check returns on success, so leaving the block always means action_text was
            // the missing view.
            if (timeText != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new DialogWalletMaintainInfoBinding((FrameLayout) rootView, iconImage, infoLayout, titleText, amountText, timeText);
            }
        }
        // Names the id checked last before the break, e.g. one ending in id/amount_text when only
        // that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
