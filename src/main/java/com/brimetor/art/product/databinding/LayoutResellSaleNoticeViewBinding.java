/*
 * Binds layout_resell_sale_notice_view, a FrameLayout with a notice text and an action text.
 * inflate creates the unattached root, optionally adds it to the parent, and hands it to bind.
 * bind finds the two texts in order and throws, naming the first missing id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutResellSaleNoticeViewBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final TextView noticeText;

    public final TextView actionText;

    public LayoutResellSaleNoticeViewBinding(FrameLayout rootLayout, TextView noticeText, TextView actionText) {
        this.rootLayout = rootLayout;
        this.noticeText = noticeText;
        this.actionText = actionText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static LayoutResellSaleNoticeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutResellSaleNoticeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root. Attaching is done
        // only when requested, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_resell_sale_notice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutResellSaleNoticeViewBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // notice_text is checked first. If it is missing, notice_action_text is not searched.
            id = R.id.notice_text;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.notice_action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Both texts exist here. The root is cast to FrameLayout, which throws
            // ClassCastException for any other root type.
            return new LayoutResellSaleNoticeViewBinding((FrameLayout) rootView, noticeText, actionText);
        }
        // For example, if only the action text is absent, id holds R.id.notice_action_text and the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
