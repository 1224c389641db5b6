/*
 * Binds view_album_detail_bottom_widget, a ConstraintLayout holding a DiamondImageView, an info
 * layout, four texts and a divider. inflate creates the root without attaching it, optionally adds
 * it to the parent, and calls bind. bind resolves the seven children in a fixed order and stops at
 * the first absent one, throwing with that id's resource name. Otherwise it returns a binding
 * holding every child.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.product.widgets.image.DiamondImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewAlbumDetailBottomWidgetBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final DiamondImageView diamondImage;

    public final LinearLayout infoLayout;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView stockText;

    public final TextView tagText;

    public final View dividerView;

    public ViewAlbumDetailBottomWidgetBinding(ConstraintLayout rootLayout, DiamondImageView diamondImage, LinearLayout infoLayout, TextView nameText, TextView priceText, TextView stockText, TextView tagText, View dividerView) {
        this.rootLayout = rootLayout;
        this.diamondImage = diamondImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.tagText = tagText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ViewAlbumDetailBottomWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAlbumDetailBottomWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is called without attaching, so the returned view is this layout's root. If
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_album_detail_bottom_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAlbumDetailBottomWidgetBinding bind(View rootView) {
        // Set before each lookup, so a break leaves the id of the failed search in place for the
        // error message.
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // The checks run diamond_image, info_layout, album_name_text, album_price_text,
            // stock_text, tag_text, divider_view. Only the first missing id is reported.
            id = R.id.diamond_image;
            DiamondImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
            if (diamondImage == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.album_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.album_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.stock_text;
            TextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Declared as a plain View, so any view type with this id is accepted. Only a missing
            // view fails here.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null. The cast requires the root
            // to be a ConstraintLayout, and the arguments match the constructor's parameter order.
            return new ViewAlbumDetailBottomWidgetBinding((ConstraintLayout) rootView, diamondImage,
                    infoLayout, nameText, priceText, stockText, tagText, dividerView);
        }
        // For example, if stock_text and divider_view are both missing, the break happens at
        // stock_text. The message therefore names only stock_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
