/*
 * Inflates layout_brand_info_top_view and gathers its logo image, name text and expandable
 * description text into one object. inflate creates the view without attaching it, optionally adds
 * it to the parent, then calls bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.base.widgets.expandable.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutBrandInfoTopViewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView logoImage;

    public final TextView nameText;

    public final ExpandableTextView descriptionText;

    public LayoutBrandInfoTopViewBinding(ConstraintLayout rootLayout, ImageView logoImage, TextView nameText, ExpandableTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LayoutBrandInfoTopViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBrandInfoTopViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_brand_info_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBrandInfoTopViewBinding bind(View rootView) {
        // id lives outside the labelled block so that after a break it still holds the id of the
        // failed lookup, which becomes the error message.
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // findChildViewById searches only the root's descendants, not the root itself. A child
            // with the right id but the wrong type throws ClassCastException on assignment instead
            // of being reported as missing.
            id = R.id.brand_logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.brand_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.brand_description_text;
            ExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LayoutBrandInfoTopViewBinding((ConstraintLayout) rootView, logoImage, nameText,
                    descriptionText);
        }
        // For example, if the logo is found but the name text is not, id is still
        // R.id.brand_name_text. The message then ends with its resource name, in the form
        // package:id/brand_name_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
