/*
 * Binds the dialog_tips_with_single_btn layout: a title, a message, a close image, an icon and one
 * confirming view under a ConstraintLayout root. inflate creates the tree and bind resolves the
 * five IDs in order, throwing with the name of the first one it cannot find; the constructor only
 * stores what bind found.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogTipsWithSingleBtnBinding implements ViewBinding {

    /** Root layout. */
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final AppCompatImageView closeImage;

    public final ImageView iconImage;

    public final TextView confirmButton;

    /**
     * Takes the references unchecked; bind is the path that guarantees they are all non-null.
     */
    public DialogTipsWithSingleBtnBinding(
            ConstraintLayout rootLayout,
            TextView titleText,
            TextView messageText,
            AppCompatImageView closeImage,
            ImageView iconImage,
            TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogTipsWithSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsWithSingleBtnBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only; attachment happens through addView so that bind
        // gets the inflated root rather than parent, and a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_tips_with_single_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipsWithSingleBtnBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, which is the one reported if the block is left
        // by a break.
        int id;
        missingId:
        {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The close image is looked up under R.id.tipsCloseImage, not the closeImage ID
            // used by the order dialogs.
            id = R.id.tipsCloseImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            // The field is typed ImageView, so an AppCompatImageView or any other ImageView
            // subclass in the layout also satisfies this lookup.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // confirmButton is found under R.id.fourthLabel, so the layout's button must carry
            // that ID and be a TextView or subclass.
            id = R.id.fourthLabel;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // beneath rootView; a non-ConstraintLayout root throws ClassCastException.
            return new DialogTipsWithSingleBtnBinding(
                    (ConstraintLayout) rootView,
                    titleText,
                    messageText,
                    closeImage,
                    iconImage,
                    confirmButton);
        }

        // If titleText and messageText are found but the view under R.id.tipsCloseImage is
        // missing, id still holds that ID and the message ends in package:id/tipsCloseImage; the
        // icon and confirm lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
