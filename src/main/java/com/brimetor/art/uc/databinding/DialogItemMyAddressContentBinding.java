/*
 * Binds the single-text address item layout. inflate inflates it, optionally attaches it to the
 * parent, and bind looks up the one required TextView, throwing a NullPointerException that names
 * the id if the view is absent.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogItemMyAddressContentBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final TextView addressText;

    public DialogItemMyAddressContentBinding(RelativeLayout rootView,
            TextView addressText) {
        this.rootLayout = rootView;
        this.addressText = addressText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static DialogItemMyAddressContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogItemMyAddressContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params until the explicit
        // addView below. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_item_my_address_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogItemMyAddressContentBinding bind(View rootView) {
        int id = R.id.address_text;
        TextView addressText = ViewBindings.findChildViewById(rootView, id);
        if (addressText == null) {
            // With a single lookup no labelled block is needed, because the failing id is already
            // known here.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the root is not a RelativeLayout.
        return new DialogItemMyAddressContentBinding((RelativeLayout) rootView, addressText);
    }
}
