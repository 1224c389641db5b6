/*
 * Gives typed, non-null access to the nineteen child views of the dialog_amount_exchange_count
 * layout under a ConstraintLayout root. These include a count entry field with minus and plus
 * icons, price, max and hint texts, and a SelectShapeTextView confirm button. inflate builds the
 * layout and passes the root to bind, which resolves each view in a fixed order and constructs the
 * binding only after every lookup has succeeded. A missing view ends binding with a
 * NullPointerException carrying that view's resource name, so callers never receive a partly
 * filled binding. The fields are final and set once by the constructor.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.widget.selector.view.SelectShapeTextView;


public final class DialogAmountExchangeCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A descendant found under exchange_container; it is a separate view from rootView, even
     * though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final ConstraintLayout stepperLayout;

    /**
     * The editable count field; as an AppCompatEditText its text is whatever the user typed, and
     * this class neither checks nor parses it.
     */
    @NonNull
    public final AppCompatEditText countInput;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final AppCompatImageView minusIcon;

    /**
     * Declared as a plain ImageView while minusIcon is an AppCompatImageView; each field type only
     * needs to be a class of the view that the layout places under that ID.
     */
    @NonNull
    public final ImageView plusIcon;

    @NonNull
    public final ImageView thumbIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final SelectShapeTextView confirmButton;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    /**
     * Takes the root followed by the nineteen children, in the same order that bind looks them up.
     * Fields are only assigned, so the arguments are expected to be non-null as annotated.
     */
    public DialogAmountExchangeCountBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView closeIcon, @NonNull TextView labelText, @NonNull LinearLayout countLayout, @NonNull ConstraintLayout stepperLayout, @NonNull AppCompatEditText countInput, @NonNull FrameLayout buttonContainer, @NonNull AppCompatImageView minusIcon, @NonNull ImageView plusIcon, @NonNull ImageView thumbIcon, @NonNull AppCompatImageView helpIcon, @NonNull AppCompatImageView infoIcon, @NonNull TextView priceText, @NonNull SelectShapeTextView confirmButton, @NonNull TextView maxText, @NonNull TextView hintText, @NonNull View divider) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.labelText = labelText;
        this.countLayout = countLayout;
        this.stepperLayout = stepperLayout;
        this.countInput = countInput;
        this.buttonContainer = buttonContainer;
        this.minusIcon = minusIcon;
        this.plusIcon = plusIcon;
        this.thumbIcon = thumbIcon;
        this.helpIcon = helpIcon;
        this.infoIcon = infoIcon;
        this.priceText = priceText;
        this.confirmButton = confirmButton;
        this.maxText = maxText;
        this.hintText = hintText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root receives no layout params from a container until it
     * is added somewhere.
     */
    @NonNull
    public static DialogAmountExchangeCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAmountExchangeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a given parent only supplies layout params. The explicit
        // addView below does the attaching, and it fails with a NullPointerException if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.dialog_amount_exchange_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAmountExchangeCountBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and read only after a break, so the error names
        // exactly the view that was missing. Lookups stop at the first miss: if
        // exchange_count_input and exchange_confirm_button were both absent, only
        // exchange_count_input is reported.
        int id;
        missingId:
        {
            // findChildViewById is generic, so each assignment casts the found view to the
            // declared type. A layout view of a different class under the same ID throws
            // ClassCastException rather than taking the missing-view path.
            id = R.id.exchange_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.exchange_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.exchange_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.exchange_close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.exchange_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.exchange_count_layout;
            LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.exchange_stepper_layout;
            ConstraintLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepperLayout == null) {
                break missingId;
            }

            id = R.id.exchange_count_input;
            AppCompatEditText countInput = ViewBindings.findChildViewById(rootView, id);
            if (countInput == null) {
                break missingId;
            }

            id = R.id.exchange_button_container;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.exchange_minus_icon;
            AppCompatImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
            if (minusIcon == null) {
                break missingId;
            }

            id = R.id.exchange_plus_icon;
            ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusIcon == null) {
                break missingId;
            }

            id = R.id.exchange_thumb_icon;
            ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
            if (thumbIcon == null) {
                break missingId;
            }

            id = R.id.exchange_help_icon;
            AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.exchange_info_icon;
            AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.exchange_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.exchange_confirm_button;
            SelectShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.exchange_max_text;
            TextView maxText = ViewBindings.findChildViewById(rootView, id);
            if (maxText == null) {
                break missingId;
            }

            id = R.id.exchange_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // divider_view is the same ID constant that ActivityResellResetPwdBinding binds; each
            // binding searches only under its own root, so the shared ID does not mix the two
            // layouts.
            id = R.id.divider_view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The root itself is cast rather
            // than looked up, and the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new DialogAmountExchangeCountBinding((ConstraintLayout) rootView, container, titleText, subtitleText, closeIcon, labelText, countLayout, stepperLayout, countInput, buttonContainer, minusIcon, plusIcon, thumbIcon, helpIcon, infoIcon, priceText, confirmButton, maxText, hintText, divider);
        }
        // getResourceName turns the stored integer into the readable package:type/entry resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
