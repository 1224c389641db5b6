/*
 * Holds typed references to the views of the about layout so callers avoid repeated id lookups.
 * inflate builds the layout and hands its root to bind. bind looks up each required child by id in
 * a fixed order and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The layout's root itself rather than a looked-up child; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar aboutToolBar;

    @NonNull
    public final ImageView aboutTopToolbarBack;

    @NonNull
    public final TextView aboutTopToolbarTitle;

    @NonNull
    public final FrameLayout flCustomService;

    @NonNull
    public final AppCompatImageView ivHeaderBg;

    @NonNull
    public final ImageView ivNewVersionTips;

    @NonNull
    public final AppCompatImageView ivTopLogo;

    @NonNull
    public final ConstraintLayout llAboutHeader;

    @NonNull
    public final LinearLayout llCustomService;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvAboutLabel;

    @NonNull
    public final TextView tvCheckUpdate;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvUserServiceAgreement;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Receives views that bind has already found and checked; it does no lookups of its own.
     */
    public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar aboutToolBar,
            @NonNull ImageView aboutTopToolbarBack, @NonNull TextView aboutTopToolbarTitle,
            @NonNull FrameLayout flCustomService, @NonNull AppCompatImageView ivHeaderBg,
            @NonNull ImageView ivNewVersionTips, @NonNull AppCompatImageView ivTopLogo,
            @NonNull ConstraintLayout llAboutHeader, @NonNull LinearLayout llCustomService,
            @NonNull TextView tvAbout, @NonNull TextView tvAboutLabel,
            @NonNull TextView tvCheckUpdate, @NonNull TextView tvCustomerService,
            @NonNull TextView tvUserServiceAgreement, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.aboutToolBar = aboutToolBar;
        this.aboutTopToolbarBack = aboutTopToolbarBack;
        this.aboutTopToolbarTitle = aboutTopToolbarTitle;
        this.flCustomService = flCustomService;
        this.ivHeaderBg = ivHeaderBg;
        this.ivNewVersionTips = ivNewVersionTips;
        this.ivTopLogo = ivTopLogo;
        this.llAboutHeader = llAboutHeader;
        this.llCustomService = llCustomService;
        this.tvAbout = tvAbout;
        this.tvAboutLabel = tvAboutLabel;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvCustomerService = tvCustomerService;
        this.tvUserServiceAgreement = tvUserServiceAgreement;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Declared as ConstraintLayout, narrowing the View return type of ViewBinding, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters; attaching,
        // when asked for, happens below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call fails.
            parent.addView(root);
        }
        // Every inflate path ends in bind, so an inflated layout goes through the same
        // missing-view check.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Leaving this block by its end means a view was missing; a full match returns from inside
        // it.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.about_toolBar;
            // ViewBindings searches the root's children for the id and yields null when none
            // matches, and the check below turns that null into a break.
            Toolbar aboutToolBar = ViewBindings.findChildViewById(rootView, id);
            if (aboutToolBar == null) {
                break missingId;
            }

            id = R.id.about_top_toolbar_back;
            ImageView aboutTopToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (aboutTopToolbarBack == null) {
                break missingId;
            }

            id = R.id.about_top_toolbar_title;
            TextView aboutTopToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutTopToolbarTitle == null) {
                break missingId;
            }

            id = R.id.flCustomService;
            FrameLayout flCustomService = ViewBindings.findChildViewById(rootView, id);
            if (flCustomService == null) {
                break missingId;
            }

            id = R.id.iv_header_bg;
            AppCompatImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBg == null) {
                break missingId;
            }

            id = R.id.ivNewVersionTips;
            ImageView ivNewVersionTips = ViewBindings.findChildViewById(rootView, id);
            if (ivNewVersionTips == null) {
                break missingId;
            }

            id = R.id.iv_top_logo;
            AppCompatImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTopLogo == null) {
                break missingId;
            }

            id = R.id.llAboutHeader;
            ConstraintLayout llAboutHeader = ViewBindings.findChildViewById(rootView, id);
            if (llAboutHeader == null) {
                break missingId;
            }

            id = R.id.llCustomService;
            LinearLayout llCustomService = ViewBindings.findChildViewById(rootView, id);
            if (llCustomService == null) {
                break missingId;
            }

            id = R.id.tvAbout;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tvAboutLabel;
            TextView tvAboutLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutLabel == null) {
                break missingId;
            }

            id = R.id.tvCheckUpdate;
            TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckUpdate == null) {
                break missingId;
            }

            id = R.id.tvCustomerService;
            TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = R.id.tvUserServiceAgreement;
            TextView tvUserServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserServiceAgreement == null) {
                break missingId;
            }

            // Last required child. Adding a view to the layout's binding means one more set,
            // lookup and break in this same pattern.
            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, aboutToolBar,
                    aboutTopToolbarBack, aboutTopToolbarTitle, flCustomService, ivHeaderBg,
                    ivNewVersionTips, ivTopLogo, llAboutHeader, llCustomService, tvAbout,
                    tvAboutLabel, tvCheckUpdate, tvCustomerService, tvUserServiceAgreement,
                    tvVersionName);
        }
        // Example: if both about_toolBar and tvVersionName are missing, the first lookup breaks
        // and id stays at about_toolBar, so only that id is named. getResourceName turns the int
        // into its package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
