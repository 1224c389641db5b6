/*
 * Binds the custom-percent dialog layout: five child views found by id under a ConstraintLayout
 * root. inflate inflates without attaching, adds the root to the parent only on request, and calls
 * bind. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first missing id. Otherwise it constructs the binding.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.widget.selector.view.SelectShapeRelativeLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLimitPriceCustomPercentBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    /**
     * The only editable view in this binding; no input type, filter or listener is set here.
     */
    public final EditText percentInput;

    /**
     * bind casts the found view to this project layout type, so a view of another class throws
     * ClassCastException.
     */
    public final SelectShapeRelativeLayout confirmLayout;

    public final TextView cancelText;

    public final TextView hintText;

    public final TextView titleText;

    public DialogLimitPriceCustomPercentBinding(ConstraintLayout rootView,
            EditText percentInput,
            SelectShapeRelativeLayout confirmLayout, TextView cancelText,
            TextView hintText,
            TextView titleText) {
        this.rootLayout = rootView;
        this.percentInput = percentInput;
        this.confirmLayout = confirmLayout;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DialogLimitPriceCustomPercentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLimitPriceCustomPercentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only provides layout params for the root.
        View root = inflater.inflate(R.layout.dialog_limit_price_custom_percent, parent, false);
        // When this is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLimitPriceCustomPercentBinding bind(View rootView) {
        // Initialized before the block so the first lookup's id is already in place if it breaks.
        int id = R.id.percent_input;
        missingId: {
            EditText percentInput = ViewBindings.findChildViewById(rootView, id);
            if (percentInput == null) {
                break missingId;
            }
            id = R.id.confirm_layout;
            SelectShapeRelativeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.percent_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.percent_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            // The last lookup returns on success, so reaching the end of the block means the title
            // view was not found.
            if (titleText != null) {
                // Throws ClassCastException if the root is not a ConstraintLayout.
                return new DialogLimitPriceCustomPercentBinding((ConstraintLayout) rootView, percentInput, confirmLayout, cancelText, hintText, titleText);
            }
        }
        // The message carries the full resource name of whichever id was checked last, e.g. one
        // ending in id/cancel_text if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
