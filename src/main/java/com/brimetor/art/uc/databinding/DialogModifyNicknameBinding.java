/*
 * Binds the nickname dialog layout, a FrameLayout root with an input field, a clear image, a title
 * and an action text. inflate inflates without attaching, adds the root to the parent on request,
 * and calls bind. bind resolves the four children in a fixed order, breaks at the first missing
 * one and throws a NullPointerException naming its id. Otherwise it returns a new binding.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogModifyNicknameBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final ImageView clearImage;

    /**
     * bind looks this view up under action_text, an id that DialogWalletMaintainInfoBinding uses
     * for its timeText.
     */
    public final TextView confirmText;

    public final EditText nicknameInput;

    public final TextView titleText;

    /**
     * The argument order (input, clear, title, confirm) follows bind's lookup order rather than
     * the field declaration order.
     */
    public DialogModifyNicknameBinding(FrameLayout rootView, EditText nicknameInput,
                                        ImageView clearImage, TextView titleText,
                                        TextView confirmText) {
        this.rootLayout = rootView;
        this.clearImage = clearImage;
         this.nicknameInput = nicknameInput;
         this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static DialogModifyNicknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogModifyNicknameBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_modify_nickname, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogModifyNicknameBinding bind(View rootView) {
        // Set before the block so a missing first view is reported under nickname_input.
        int id = R.id.nickname_input;
        missingId: {
            EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }
            id = R.id.clear_image;
            ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }

            id = R.id.nickname_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Every check here breaks on null and construction follows the last check inside the
            // block, so the throw below is reached only through a break. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new DialogModifyNicknameBinding((FrameLayout) rootView, nicknameInput, clearImage, titleText, confirmText);
        }

        // Reports the full resource name of the id held at the break, e.g. one ending in
        // id/clear_image.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
