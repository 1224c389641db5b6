/*
 * Binds the three child views of the layout_mine_item_part3 layout, using the same flow as the
 * other bindings: inflate builds the tree and bind looks each id up in turn. It throws a
 * NullPointerException naming the first missing id, and otherwise wraps the LinearLayout root.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class LayoutMineItemPart3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the id ivCustomerServiceIcon despite the differently cased field name.
     */
    @NonNull
    public final ImageView iVCustomerServiceIcon;

    @NonNull
    public final RelativeLayout rlCustomerService;

    /**
     * Filled from the id tvMyCustomerServiceTitle, so the field name omits the id's suffix.
     */
    @NonNull
    public final TextView tvMyCustomerService;

    public LayoutMineItemPart3Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView iVCustomerServiceIcon, @NonNull RelativeLayout rlCustomerService,
            @NonNull TextView tvMyCustomerService) {
        this.rootView = rootView;
        this.iVCustomerServiceIcon = iVCustomerServiceIcon;
        this.rlCustomerService = rlCustomerService;
        this.tvMyCustomerService = tvMyCustomerService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineItemPart3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineItemPart3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here; attaching happens in the next step, if
        // requested.
        View root = inflater.inflate(R.layout.layout_mine_item_part3, parent, false);
        // A null parent together with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineItemPart3Binding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block jumps past the return to the error path, with id still
        // holding the lookup that failed.
        missingId: {
            id = R.id.ivCustomerServiceIcon;
            ImageView iVCustomerServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (iVCustomerServiceIcon == null) {
                break missingId;
            }

            id = R.id.rlCustomerService;
            RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomerService == null) {
                break missingId;
            }

            id = R.id.tvMyCustomerServiceTitle;
            TextView tvMyCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerService == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found; any other
            // root type throws ClassCastException here.
            return new LayoutMineItemPart3Binding((LinearLayout) rootView, iVCustomerServiceIcon,
                rlCustomerService, tvMyCustomerService);
        }
        // The numeric id becomes a readable package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
