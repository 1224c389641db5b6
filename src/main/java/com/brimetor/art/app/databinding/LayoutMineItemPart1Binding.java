/*
 * Gives typed access to the child views of the layout_mine_item_part1 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up fifteen child views by id
 * in a fixed order and stops at the first one that is absent. When all are found, it hands them
 * with the root to the constructor. The binding only holds final references set once, so a freshly
 * inflated tree needs a new binding object, and a missing id surfaces as a NullPointerException
 * that names that resource.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class LayoutMineItemPart1Binding implements ViewBinding {
    /**
     * The layout's outermost view, the very object bind received, exposed again through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView replaceProtocolIcon;

    @NonNull
    public final ImageView aboutMore;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView myAuthIcon;

    @NonNull
    public final ImageView orderMore;

    @NonNull
    public final ImageView privacySettingIcon;

    @NonNull
    public final ImageView realNameArrowRight;

    @NonNull
    public final RelativeLayout llMyAuth;

    @NonNull
    public final RelativeLayout llMyOrders;

    @NonNull
    public final RelativeLayout llPrivacySetting;

    @NonNull
    public final RelativeLayout llReplaceProtocol;

    /**
     * Typed only as View, so callers get no widget-specific methods on it even though it is looked
     * up like the others.
     */
    @NonNull
    public final View llReplaceProtocolLine;

    /**
     * Filled from the view with id tvLabel, so searching the layout for a "label" id will not find
     * it.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView tvOrderNewStatus;

    @NonNull
    public final TextView realNameTips;

    /**
     * Parameters run in a different order from the field declarations, and several neighbours
     * share a type, so a swapped argument in a direct call compiles silently; bind follows this
     * parameter order. Nothing is checked here, so a caller passing null bypasses the non-null
     * guarantee that bind provides.
     */
    public LayoutMineItemPart1Binding(@NonNull LinearLayout rootView, @NonNull ImageView replaceProtocolIcon,
            @NonNull ImageView aboutMore, @NonNull ImageView icon,
            @NonNull ImageView myAuthIcon, @NonNull ImageView orderMore,
            @NonNull ImageView privacySettingIcon, @NonNull ImageView realNameArrowRight,
            @NonNull RelativeLayout llMyAuth, @NonNull RelativeLayout llMyOrders,
            @NonNull RelativeLayout llPrivacySetting, @NonNull RelativeLayout llReplaceProtocol,
            @NonNull View llReplaceProtocolLine, @NonNull TextView label,
            @NonNull TextView tvOrderNewStatus, @NonNull TextView realNameTips) {
        this.rootView = rootView;
        this.replaceProtocolIcon = replaceProtocolIcon;
        this.aboutMore = aboutMore;
        this.icon = icon;
        this.myAuthIcon = myAuthIcon;
        this.orderMore = orderMore;
        this.privacySettingIcon = privacySettingIcon;
        this.realNameArrowRight = realNameArrowRight;
        this.llMyAuth = llMyAuth;
        this.llMyOrders = llMyOrders;
        this.llPrivacySetting = llPrivacySetting;
        this.llReplaceProtocol = llReplaceProtocol;
        this.llReplaceProtocolLine = llReplaceProtocolLine;
        this.label = label;
        this.tvOrderNewStatus = tvOrderNewStatus;
        this.realNameTips = realNameTips;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can set it as content or add
     * it to a parent without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout attributes are not
     * matched to any container and the caller must add the returned root itself.
     */
    @NonNull
    public static LayoutMineItemPart1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static LayoutMineItemPart1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
        // parent without adding the view, leaving the add to the explicit step below.
        View root = inflater.inflate(R.layout.layout_mine_item_part1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attach, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all the ids, but rootView must itself be a LinearLayout,
     * or the cast in the final return throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static LayoutMineItemPart1Binding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        // The labelled block works as a forward jump: any break skips the constructor call and
        // lands on the error path after the block, while full success returns from inside it.
        missingId: {
            // The lookup order decides which id is reported when several are missing; for example,
            // with both ivIcon and tvLabel absent, the message names ivIcon because it is searched
            // first.
            id = R.id.ivAReplaceProtocolIcon;
            ImageView replaceProtocolIcon = ViewBindings.findChildViewById(rootView, id);
            if (replaceProtocolIcon == null) {
                break missingId;
            }

            id = R.id.ivAboutMore;
            ImageView aboutMore = ViewBindings.findChildViewById(rootView, id);
            if (aboutMore == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivMyAuthIcon;
            ImageView myAuthIcon = ViewBindings.findChildViewById(rootView, id);
            if (myAuthIcon == null) {
                break missingId;
            }

            id = R.id.ivOrderMore;
            ImageView orderMore = ViewBindings.findChildViewById(rootView, id);
            if (orderMore == null) {
                break missingId;
            }

            id = R.id.ivPrivacySettingIcon;
            ImageView privacySettingIcon = ViewBindings.findChildViewById(rootView, id);
            if (privacySettingIcon == null) {
                break missingId;
            }

            id = R.id.iv_real_name_arrow_right;
            ImageView realNameArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (realNameArrowRight == null) {
                break missingId;
            }

            id = R.id.llMyAuth;
            RelativeLayout llMyAuth = ViewBindings.findChildViewById(rootView, id);
            if (llMyAuth == null) {
                break missingId;
            }

            id = R.id.llMyOrders;
            RelativeLayout llMyOrders = ViewBindings.findChildViewById(rootView, id);
            if (llMyOrders == null) {
                break missingId;
            }

            id = R.id.llPrivacySetting;
            RelativeLayout llPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacySetting == null) {
                break missingId;
            }

            id = R.id.llReplaceProtocol;
            RelativeLayout llReplaceProtocol = ViewBindings.findChildViewById(rootView, id);
            if (llReplaceProtocol == null) {
                break missingId;
            }

            id = R.id.llReplaceProtocolLine;
            View llReplaceProtocolLine = ViewBindings.findChildViewById(rootView, id);
            if (llReplaceProtocolLine == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tvOrderNewStatus;
            TextView tvOrderNewStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNewStatus == null) {
                break missingId;
            }

            id = R.id.tv_real_name_tips;
            TextView realNameTips = ViewBindings.findChildViewById(rootView, id);
            if (realNameTips == null) {
                break missingId;
            }

            // The root is cast only here, once every child is known to exist.
            return new LayoutMineItemPart1Binding((LinearLayout) rootView, replaceProtocolIcon,
                aboutMore,
                icon,
                myAuthIcon,
                orderMore,
                privacySettingIcon,
                realNameArrowRight,
                llMyAuth, llMyOrders, llPrivacySetting, llReplaceProtocol, llReplaceProtocolLine, label,
                tvOrderNewStatus, realNameTips);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message, and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
