/*
 * Binds layout_order_detail_bottom_operate_view, a LinearLayout holding an action button, a left
 * and a right text, and a SelectShapeView. Callers get the binding from inflate or bind. bind
 * checks the four children in declaration order and returns a binding only when all of them exist,
 * otherwise it throws.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetor.widget.selector.view.SelectShapeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutOrderDetailBottomOperateViewBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final Button actionButton;

    public final TextView leftText;

    public final TextView rightText;

    public final SelectShapeView shapeView;

    public LayoutOrderDetailBottomOperateViewBinding(LinearLayout rootLayout, Button actionButton, TextView leftText, TextView rightText, SelectShapeView shapeView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.leftText = leftText;
        this.rightText = rightText;
        this.shapeView = shapeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LayoutOrderDetailBottomOperateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderDetailBottomOperateViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always called without attaching, so the returned view is the layout root
        // and can be handed straight to bind. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_order_detail_bottom_operate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailBottomOperateViewBinding bind(View rootView) {
        // Holds the id currently being searched, so a break leaves the failing id in place for the
        // message.
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // The lookups run in the order action_button, left_text, right_text, shape_view. If
            // several are missing, only the first one in this order is reported.
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.shape_view;
            SelectShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The cast requires the layout
            // root to be a LinearLayout.
            return new LayoutOrderDetailBottomOperateViewBinding((LinearLayout) rootView, actionButton,
                    leftText, rightText, shapeView);
        }
        // For example, if only right_text is absent, id was set to R.id.right_text just before the
        // break. The message then names that entry, and shape_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
