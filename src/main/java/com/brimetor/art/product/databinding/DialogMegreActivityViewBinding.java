/*
 * Gives typed, non-null access to the views of the dialog_megre_activity_view layout: a
 * ConstraintLayout root with a FrameLayout, an ImageView, a LinearLayout footer, an IRecyclerView
 * list and four TextViews. inflate builds the layout and passes its root to bind. bind looks up
 * eight descendants by ID, reuses the root itself as contentLayout, and throws a
 * NullPointerException naming the first missing ID. Several IDs here are the same constants that
 * DialogBuyCountViewBinding reads, and each binding searches only under its own root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;


public final class DialogMegreActivityViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView activityImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final IRecyclerView activityList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    public DialogMegreActivityViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout contentLayout, @NonNull ImageView activityImage, @NonNull LinearLayout footerLayout, @NonNull IRecyclerView activityList, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.activityImage = activityImage;
        this.footerLayout = footerLayout;
        this.activityList = activityList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMegreActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMegreActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent set layout params only; addView
        // below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_megre_activity_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMegreActivityViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // content_container is read as a FrameLayout here. The generic lookup casts to this
            // type, so a view of another class under this ID throws ClassCastException instead of
            // taking the missing-view path.
            id = R.id.content_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The root view itself is also exposed as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The root cast above sits between lookups and leaves id unchanged. If the root is not
            // a ConstraintLayout, it fails with ClassCastException, not the missing-view message.
            id = R.id.header_image;
            ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
            if (activityImage == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Lookups stop at the first miss, so with activity_list and footer_text both absent,
            // only activity_list is named.
            id = R.id.activity_list;
            IRecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
            if (activityList == null) {
                break missingId;
            }

            id = R.id.activity_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.activity_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // contentLayout fills both the rootView and contentLayout parameters, so getRoot() and
            // contentLayout return one view.
            return new DialogMegreActivityViewBinding(contentLayout, frameContainer, contentLayout, activityImage, footerLayout, activityList, titleText, subtitleText, timeText, statusText);
        }
        // The ID left in id by the last break is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
