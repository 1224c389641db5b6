/*
 * Gives typed, non-null access to the views of the dialog_buy_count_view layout: a count entry
 * field with add and remove icons, title, subtitle, stock, price, limit and hint texts, and two
 * ConstraintLayouts. inflate builds the layout and passes its root to bind. bind looks up eleven
 * descendants by ID, reuses the root itself as containerLayout, and returns a binding only when
 * all lookups succeed; otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogBuyCountViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Refers to the same object as rootView, so both fields and getRoot() reach one view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatEditText countInput;

    /**
     * Bound from the header_image ID, the same ID constant that DialogMegreActivityViewBinding
     * binds as activityImage.
     */
    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final AppCompatImageView removeIcon;

    @NonNull
    public final LinearLayout countRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final TextView hintText;

    public DialogBuyCountViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout containerLayout, @NonNull AppCompatEditText countInput, @NonNull ImageView addIcon, @NonNull AppCompatImageView removeIcon, @NonNull LinearLayout countRow, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView stockText, @NonNull TextView priceText, @NonNull TextView limitText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.countInput = countInput;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
        this.countRow = countRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.stockText = stockText;
        this.priceText = priceText;
        this.limitText = limitText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyCountViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyCountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params; the addView
        // call below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_buy_count_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyCountViewBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a break leaves it on the missing view. The
        // containerLayout cast sits between lookups and does not touch id; if the cast fails, a
        // ClassCastException escapes instead of the missing-view message.
        int id;
        missingId:
        {
            // content_container is declared a ConstraintLayout here, while
            // DialogMegreActivityViewBinding reads the same ID constant as a FrameLayout. The
            // generic lookup casts to the declared type, so each layout's view class must match
            // its own binding.
            id = R.id.content_container;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root view itself is also exposed as the container layout
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.buy_count_input;
            AppCompatEditText countInput = ViewBindings.findChildViewById(rootView, id);
            if (countInput == null) {
                break missingId;
            }

            id = R.id.header_image;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.buy_remove_icon;
            AppCompatImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeIcon == null) {
                break missingId;
            }

            // The bottom_layout and footer_text IDs are also shared with
            // DialogMegreActivityViewBinding, where they are bound as footerLayout and statusText.
            id = R.id.bottom_layout;
            LinearLayout countRow = ViewBindings.findChildViewById(rootView, id);
            if (countRow == null) {
                break missingId;
            }

            id = R.id.buy_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.buy_stock_text;
            TextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.buy_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.buy_limit_text;
            TextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters: root, content, container,
            // input, the two icons, the row, then the six texts.
            return new DialogBuyCountViewBinding(containerLayout, contentLayout, containerLayout, countInput, addIcon, removeIcon, countRow, titleText, subtitleText, stockText, priceText, limitText, hintText);
        }
        // The resource name of the first missing ID becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
