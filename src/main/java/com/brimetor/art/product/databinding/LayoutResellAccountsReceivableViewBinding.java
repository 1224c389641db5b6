/*
 * Binds layout_resell_accounts_receivable_view, a FrameLayout with a payment channel picker and a
 * total text. inflate creates the root without attaching it, optionally adds it to the parent,
 * then hands it to bind. bind resolves the two children and throws, naming the first id it could
 * not find.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimetor.art.base.widgets.pay.PayChannelPickView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutResellAccountsReceivableViewBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final PayChannelPickView payChannelPicker;

    public final TextView totalText;

    public LayoutResellAccountsReceivableViewBinding(FrameLayout rootLayout, PayChannelPickView payChannelPicker, TextView totalText) {
        this.rootLayout = rootLayout;
        this.payChannelPicker = payChannelPicker;
        this.totalText = totalText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static LayoutResellAccountsReceivableViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutResellAccountsReceivableViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because it does not attach. Attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_resell_accounts_receivable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutResellAccountsReceivableViewBinding bind(View rootView) {
        // Keeps the id of the lookup in progress, so after a break it names the missing view.
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // The picker is looked up first. If it is missing, receivable_total_text is never
            // searched, even if it is also absent.
            id = R.id.pay_channel_picker;
            PayChannelPickView payChannelPicker = ViewBindings.findChildViewById(rootView, id);
            if (payChannelPicker == null) {
                break missingId;
            }

            id = R.id.receivable_total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Both children are non-null here. The root must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new LayoutResellAccountsReceivableViewBinding((FrameLayout) rootView, payChannelPicker,
                    totalText);
        }
        // For example, if only the total text is absent, id holds R.id.receivable_total_text, and
        // the exception message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
