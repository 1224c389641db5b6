/*
 * Gives typed access to the child views of the layout_mine_item_part2 layout. Either inflate
 * overload produces the root and defers to bind. bind resolves eight child views by id, quits at
 * the first absent one with a NullPointerException naming its resource, and otherwise wraps them
 * around the LinearLayout root.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class LayoutMineItemPart2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView aboutIcon;

    @NonNull
    public final RelativeLayout aboutAppLayout;

    @NonNull
    public final ImageView aboutMore;

    @NonNull
    public final RelativeLayout shareAppLayout;

    @NonNull
    public final ImageView shareAppIcon;

    @NonNull
    public final RelativeLayout shareFriendLayout;

    @NonNull
    public final ImageView shareFriendIcon;

    /**
     * Declared and looked up as an ImageView even though its id is tvHasNewVersion, so no text
     * methods are available on it.
     */
    @NonNull
    public final ImageView hasNewVersion;

    /**
     * The four ImageView parameters come first, then the three RelativeLayouts, then
     * hasNewVersion, which is not the field order. aboutIcon, aboutMore, shareAppIcon and
     * shareFriendIcon share a type, so swapping them in a direct call compiles without complaint.
     */
    public LayoutMineItemPart2Binding(@NonNull LinearLayout rootView, @NonNull ImageView aboutIcon,
            @NonNull ImageView aboutMore, @NonNull ImageView shareAppIcon,
            @NonNull ImageView shareFriendIcon, @NonNull RelativeLayout aboutAppLayout,
            @NonNull RelativeLayout shareAppLayout, @NonNull RelativeLayout shareFriendLayout,
            @NonNull ImageView hasNewVersion) {
        this.rootView = rootView;
        this.aboutIcon = aboutIcon;
        this.aboutAppLayout = aboutAppLayout;
        this.aboutMore = aboutMore;
        this.shareAppLayout = shareAppLayout;
        this.shareAppIcon = shareAppIcon;
        this.shareFriendLayout = shareFriendLayout;
        this.shareFriendIcon = shareFriendIcon;
        this.hasNewVersion = hasNewVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineItemPart2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root and its layout params are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineItemPart2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to produce fitting layout params; the view is not attached yet.
        View root = inflater.inflate(R.layout.layout_mine_item_part2, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineItemPart2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the missing view for the
        // message after the block.
        missingId: {
            id = R.id.ivAboutIcon;
            ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
            if (aboutIcon == null) {
                break missingId;
            }

            id = R.id.ivAboutMore;
            ImageView aboutMore = ViewBindings.findChildViewById(rootView, id);
            if (aboutMore == null) {
                break missingId;
            }

            id = R.id.ivShareAppIcon;
            ImageView shareAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareAppIcon == null) {
                break missingId;
            }

            id = R.id.ivShareFriendIcon;
            ImageView shareFriendIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareFriendIcon == null) {
                break missingId;
            }

            id = R.id.llAboutApp;
            RelativeLayout aboutAppLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutAppLayout == null) {
                break missingId;
            }

            id = R.id.llShareApp;
            RelativeLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareAppLayout == null) {
                break missingId;
            }

            id = R.id.llShareFriend;
            RelativeLayout shareFriendLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareFriendLayout == null) {
                break missingId;
            }

            id = R.id.tvHasNewVersion;
            ImageView hasNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (hasNewVersion == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new LayoutMineItemPart2Binding((LinearLayout) rootView, aboutIcon,
                    aboutMore,
                    shareAppIcon,
                    shareFriendIcon,
                    aboutAppLayout, shareAppLayout, shareFriendLayout, hasNewVersion);
        }
        // For example, if ivShareAppIcon is absent, id still holds R.id.ivShareAppIcon, and the
        // message is the fixed prefix followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
