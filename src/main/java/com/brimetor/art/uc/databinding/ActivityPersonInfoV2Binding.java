/*
 * Gives typed access to the views of the person-info screen layout. inflate builds
 * R.layout.activity_person_info_v2 and passes the root to bind. bind looks up twenty-two child
 * views by id, one after another, and constructs the binding only when all of them are present;
 * getRoot returns the root it was given. If any lookup fails, bind throws at once with that view's
 * resource name, and the remaining lookups never run.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, directly or through inflate, so the fields reflect a tree that
 * passed every lookup.
 */
public final class ActivityPersonInfoV2Binding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; the root of the whole screen.
     */
    public final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found by id inside the root; it is a different object from
     * rootView even though the type is the same.
     */
    public final ConstraintLayout clContentLayout;
    public final TextView clDataFailTipTextview;
    public final AppCompatImageView clLittleImg;
    public final TextView clNickName;
    /**
     * This is the androidx.appcompat Toolbar, so an android.widget.Toolbar placed at cl_tool_bar
     * would not match the type and would fail the assignment in bind.
     */
    public final Toolbar clToolBar;
    public final ImageView ivBankCard;
    /**
     * Field types follow what bind requests at each id, not the name prefixes:
     * ivCertificationLayout is a TextView and llPersoninfoImg is an ImageView, so code using them
     * must treat them as those types.
     */
    public final TextView ivCertificationLayout;
    public final ImageView ivRightBtnImage;
    public final ImageView ivUserImg;
    public final ImageView llPersoninfoImg;
    public final LinearLayout llPersoninfoNickname;
    public final LinearLayout llUserAction;
    public final LinearLayout llUsername;
    public final LinearLayout llWallte;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    /**
     * A NestedScrollView found by id; callers get the scroll container itself, not its content.
     */
    public final NestedScrollView personinfoTabView;
    public final TextView tvBtnRegister;
    public final TextView tvCollect;
    public final TextView tvCommentMsg;
    public final TextView textView4;
    public final View viewBlack;
    /**
     * Parameter order matches both the field declarations and the argument order in bind. The six
     * LinearLayout parameters sit next to each other, so swapping two would still compile and hand
     * back the wrong rows.
     */
    public ActivityPersonInfoV2Binding(ConstraintLayout rootView, ConstraintLayout clContentLayout, TextView clDataFailTipTextview, AppCompatImageView clLittleImg, TextView clNickName, Toolbar clToolBar, ImageView ivBankCard, TextView ivCertificationLayout, ImageView ivRightBtnImage, ImageView ivUserImg, ImageView llPersoninfoImg, LinearLayout llPersoninfoNickname, LinearLayout llUserAction, LinearLayout llUsername, LinearLayout llWallte, LinearLayout linearLayout3, LinearLayout linearLayout4, NestedScrollView personinfoTabView, TextView tvBtnRegister, TextView tvCollect, TextView tvCommentMsg, TextView textView4, View viewBlack) {
        this.rootView = rootView;
        this.clContentLayout = clContentLayout;
        this.clDataFailTipTextview = clDataFailTipTextview;
        this.clLittleImg = clLittleImg;
        this.clNickName = clNickName;
        this.clToolBar = clToolBar;
        this.ivBankCard = ivBankCard;
        this.ivCertificationLayout = ivCertificationLayout;
        this.ivRightBtnImage = ivRightBtnImage;
        this.ivUserImg = ivUserImg;
        this.llPersoninfoImg = llPersoninfoImg;
        this.llPersoninfoNickname = llPersoninfoNickname;
        this.llUserAction = llUserAction;
        this.llUsername = llUsername;
        this.llWallte = llWallte;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.personinfoTabView = personinfoTabView;
        this.tvBtnRegister = tvBtnRegister;
        this.tvCollect = tvCollect;
        this.tvCommentMsg = tvCommentMsg;
        this.textView4 = textView4;
        this.viewBlack = viewBlack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root keeps no container layout params and is left for the caller to
     * attach.
     */
    public static ActivityPersonInfoV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPersonInfoV2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root; any
        // attaching is done by the explicit addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_person_info_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout. The root must be a ConstraintLayout for
     * the final cast, and each found view must match its declared type.
     */
    public static ActivityPersonInfoV2Binding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The first lookup: if the content layout itself is missing, id still holds
            // cl_content_layout at the break, and none of the other twenty-one lookups run.
            id = R.id.cl_content_layout;
            ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (clContentLayout == null) {
                break missingId;
            }

            id = R.id.cl_data_fail_tip_textview;
            TextView clDataFailTipTextview = ViewBindings.findChildViewById(rootView, id);
            if (clDataFailTipTextview == null) {
                break missingId;
            }

            id = R.id.cl_little_img;
            AppCompatImageView clLittleImg = ViewBindings.findChildViewById(rootView, id);
            if (clLittleImg == null) {
                break missingId;
            }

            id = R.id.cl_nick_name;
            TextView clNickName = ViewBindings.findChildViewById(rootView, id);
            if (clNickName == null) {
                break missingId;
            }

            // For example, if the first four views are found but cl_tool_bar is not, the break
            // leaves id set to R.id.cl_tool_bar, and the exception names that id.
            id = R.id.cl_tool_bar;
            Toolbar clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.iv_bank_card;
            ImageView ivBankCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBankCard == null) {
                break missingId;
            }

            id = R.id.iv_certification_layout;
            TextView ivCertificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivCertificationLayout == null) {
                break missingId;
            }

            id = R.id.iv_right_btn_image;
            ImageView ivRightBtnImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBtnImage == null) {
                break missingId;
            }

            id = R.id.iv_user_img;
            ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImg == null) {
                break missingId;
            }

            id = R.id.ll_personinfo_img;
            ImageView llPersoninfoImg = ViewBindings.findChildViewById(rootView, id);
            if (llPersoninfoImg == null) {
                break missingId;
            }

            id = R.id.ll_personinfo_nickname;
            LinearLayout llPersoninfoNickname = ViewBindings.findChildViewById(rootView, id);
            if (llPersoninfoNickname == null) {
                break missingId;
            }

            id = R.id.ll_user_action;
            LinearLayout llUserAction = ViewBindings.findChildViewById(rootView, id);
            if (llUserAction == null) {
                break missingId;
            }

            id = R.id.ll_username;
            LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.ll_wallte;
            LinearLayout llWallte = ViewBindings.findChildViewById(rootView, id);
            if (llWallte == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            // The scroll container is looked up like any other child. Its position in this
            // sequence only decides which id is reported when several views are missing at once.
            id = R.id.personinfo_tab_view;
            NestedScrollView personinfoTabView = ViewBindings.findChildViewById(rootView, id);
            if (personinfoTabView == null) {
                break missingId;
            }

            id = R.id.tv_btn_register;
            TextView tvBtnRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRegister == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_commentMsg;
            TextView tvCommentMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentMsg == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // The last required child; passing this check means all twenty-two lookups succeeded.
            id = R.id.view_black;
            View viewBlack = ViewBindings.findChildViewById(rootView, id);
            if (viewBlack == null) {
                break missingId;
            }

            // Only reached when no break fired; the cast assumes the root is a ConstraintLayout.
            return new ActivityPersonInfoV2Binding((ConstraintLayout) rootView, clContentLayout,
                    clDataFailTipTextview, clLittleImg, clNickName, clToolBar, ivBankCard,
                    ivCertificationLayout, ivRightBtnImage, ivUserImg, llPersoninfoImg,
                    llPersoninfoNickname, llUserAction, llUsername, llWallte, linearLayout3,
                    linearLayout4, personinfoTabView, tvBtnRegister, tvCollect, tvCommentMsg,
                    textView4, viewBlack);
        }
        // Converts the numeric id held at the break into its full resource name, so the message
        // points to the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
