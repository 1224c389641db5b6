/*
 * Binds the art item layout to twelve typed child views plus its RelativeLayout root. inflate
 * inflates without attaching, adds the root to the parent only when asked, and then passes it to
 * bind. bind looks up each child in a fixed order, remembering the current id. It stops at the
 * first missing view and throws a NullPointerException naming it. When all twelve are present it
 * builds the binding in one constructor call.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetor.widget.selector.view.SelectShapeTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is set once in the constructor and never changed by this class.
 */
public final class DialogItemMyArtItemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    /**
     * If the view under action_button is not a SelectShapeTextView, the implicit cast in bind
     * throws ClassCastException instead of the missing-view error.
     */
    public final SelectShapeTextView actionButton;

    public final LinearLayout actionLayout;

    public final AppCompatImageView arrowImage;

    public final ConstraintLayout infoLayout;

    public final TextView countText;

    public final TextView priceText;

    /**
     * bind looks this view up under item_list; the binding sets no adapter on it.
     */
    public final RecyclerView tagList;

    public final TextView statusText;

    public final AppCompatTextView subtitleText;

    public final TextView timeText;

    public final AppCompatTextView titleText;

    /**
     * bind looks this view up under main_image, the same id DialogBottomAddressSelectBinding uses
     * for its closeImage.
     */
    public final AppCompatImageView coverImage;

    /**
     * The parameter order differs from the field declaration order. bind passes arguments in this
     * constructor order, so a new view must be added to both the parameters and the call in
     * matching positions.
     */
    public DialogItemMyArtItemBinding(RelativeLayout rootView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            TextView statusText,
            ConstraintLayout infoLayout,
            AppCompatImageView coverImage,
            TextView priceText,
            TextView timeText,
            AppCompatImageView arrowImage,
            RecyclerView tagList,
            TextView countText,
            SelectShapeTextView actionButton,
            LinearLayout actionLayout) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.infoLayout = infoLayout;
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.timeText = timeText;
        this.arrowImage = arrowImage;
        this.tagList = tagList;
        this.countText = countText;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static DialogItemMyArtItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogItemMyArtItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only lends layout params and attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.dialog_item_my_art_item, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional attach, so a failed bind leaves the root already added to
        // parent.
        return bind(root);
    }

    public static DialogItemMyArtItemBinding bind(View rootView) {
        // Set before each lookup so the throw below can name the view that was not found.
        int id;
        // Any null lookup breaks out of this block straight to the throw, and the constructor is
        // never reached.
        missingId: {
            id = R.id.art_title_text;
            // The generic lookup is cast to each variable's type, so a view of the wrong class
            // throws ClassCastException here.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.art_info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.main_image;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.arrow_image;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.item_list;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.action_button;
            SelectShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            // The final check is inverted and returns from inside the block, so falling through
            // always means this id was missing.
            if (actionLayout != null) {
                return new DialogItemMyArtItemBinding(
                    (RelativeLayout) rootView,
                    titleText,
                    subtitleText,
                    statusText,
                    infoLayout,
                    coverImage,
                    priceText,
                    timeText,
                    arrowImage,
                    tagList,
                    countText,
                    actionButton,
                    actionLayout
                );
            }
        }
        // If, say, price_text is absent, id still holds that id and the message ends with its full
        // package:id/price_text resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
