/*
 * Binds layout_resell_num_info_view, a ConstraintLayout with a numeric input field and two texts.
 * inflate creates the unattached root, optionally adds it to the parent, and passes it to bind.
 * bind resolves number_input, num_text and total_text in that order and throws, naming the first
 * id it could not find.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.base.widgets.NumberInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutResellNumInfoViewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final NumberInputEditText numberInput;

    public final TextView numText;

    public final TextView totalText;

    public LayoutResellNumInfoViewBinding(ConstraintLayout rootLayout, NumberInputEditText numberInput, TextView numText, TextView totalText) {
        this.rootLayout = rootLayout;
        this.numberInput = numberInput;
        this.numText = numText;
        this.totalText = totalText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LayoutResellNumInfoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutResellNumInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is called without attaching, so the returned view is the layout root. It is
        // added to parent only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_resell_num_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutResellNumInfoViewBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // NumberInputEditText is the declared type. A child with this id of another view type
            // throws ClassCastException instead of the missing-view error.
            id = R.id.number_input;
            NumberInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }

            id = R.id.num_text;
            TextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            // total_text is matched only inside this root, so other layouts using the same id name
            // do not interfere.
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // All three children are non-null here. The cast requires the layout root to be a
            // ConstraintLayout.
            return new LayoutResellNumInfoViewBinding((ConstraintLayout) rootView, numberInput, numText,
                    totalText);
        }
        // For example, if num_text is absent, the break comes right after its lookup, id equals
        // R.id.num_text, and total_text is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
