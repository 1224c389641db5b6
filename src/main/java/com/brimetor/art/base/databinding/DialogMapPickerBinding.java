/*
 * Holds the title, address, cancel and confirm text views of the dialog_map_picker layout under a
 * LinearLayout root. The inflate overloads build that layout and pass it to bind. bind resolves
 * each of the four text views by ID in order and returns the binding only when all are present. A
 * missing one raises a NullPointerException with its resource name. The fields are final, and
 * getRoot returns the root.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMapPickerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView addressText;

    public final TextView cancelText;

    public final TextView confirmText;

    public DialogMapPickerBinding(LinearLayout rootView, TextView titleText,
            TextView addressText, TextView cancelText,
            TextView confirmText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.addressText = addressText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMapPickerBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static DialogMapPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout params. A true attachToParent then triggers addView,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_map_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMapPickerBinding bind(View rootView) {
        int id;
        // Lookups go tv_title, tv_map_address, tv_map_cancel, tv_map_confirm. Each search is
        // confined to this root, so IDs shared with other layouts resolve only to views in this
        // tree.
        missingId: {
            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_map_address;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_map_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_map_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogMapPickerBinding((LinearLayout) rootView, titleText, addressText,
                    cancelText, confirmText);
        }
        // id holds whichever lookup failed last; for example, an absent tv_map_cancel yields that
        // entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
