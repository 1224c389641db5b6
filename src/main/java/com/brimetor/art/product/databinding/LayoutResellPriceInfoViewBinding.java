/*
 * Binds layout_resell_price_info_view, a FrameLayout with a price entry field and three texts.
 * inflate creates the view without attaching it, optionally adds it to the parent, and calls bind.
 * bind looks up price_input, resell_price_text, label_text and total_text in that order, and
 * builds the binding only when all four are present.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutResellPriceInfoViewBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final EditText priceInput;

    public final TextView priceText;

    public final TextView labelText;

    public final TextView totalText;

    public LayoutResellPriceInfoViewBinding(FrameLayout rootLayout, EditText priceInput, TextView priceText, TextView labelText, TextView totalText) {
        this.rootLayout = rootLayout;
        this.priceInput = priceInput;
        this.priceText = priceText;
        this.labelText = labelText;
        this.totalText = totalText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static LayoutResellPriceInfoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutResellPriceInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is this layout's root. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_resell_price_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutResellPriceInfoViewBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // The lookup searches the root's descendants, not the root. The assignment casts the
            // result, so a view with this id that is not an EditText throws ClassCastException.
            id = R.id.price_input;
            EditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.resell_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Uses the same total_text id name as layout_resell_num_info_view. The search is
            // limited to this root, so the two layouts do not clash.
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root must be a FrameLayout for this
            // cast to pass.
            return new LayoutResellPriceInfoViewBinding((FrameLayout) rootView, priceInput, priceText,
                    labelText, totalText);
        }
        // For example, if label_text is missing, id equals R.id.label_text at the break, and the
        // message names it. total_text is left unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
