/*
 * Binds the logout dialog layout, a FrameLayout root with four required children. inflate inflates
 * without attaching, adds the root to the parent only on request, and hands it to bind. bind finds
 * the children in a fixed order and throws a NullPointerException naming the first missing id, or
 * else builds the binding.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLogoutBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    /**
     * bind looks this view up under logout_close_image.
     */
    public final ImageView closeImage;

    public final TextView confirmText;

    /**
     * This is the only child resolved from an id without the logout_ prefix: message_text.
     */
    public final TextView messageText;

    public final TextView titleText;

    public DialogLogoutBinding(FrameLayout rootView, ImageView closeImage,
            TextView confirmText, TextView messageText,
            TextView titleText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static DialogLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLogoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent is used only to build layout params.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLogoutBinding bind(View rootView) {
        // Assigned before the block so a miss on the first lookup is still reported with the right
        // id.
        int id = R.id.logout_close_image;
        missingId: {
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.logout_confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.logout_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            // Success on the last lookup returns directly; a null result falls through to the
            // throw.
            if (titleText != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new DialogLogoutBinding((FrameLayout) rootView, closeImage, confirmText, messageText, titleText);
            }
        }
        // Names the id held at the moment of the break, e.g. one ending in id/message_text when
        // only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
