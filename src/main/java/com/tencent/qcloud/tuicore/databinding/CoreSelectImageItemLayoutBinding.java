/*
 * View binding for core_select_image_item_layout, a RelativeLayout item holding a content image
 * and a selection border image inside a border area. inflate builds the tree, and bind resolves
 * three children by ID, throwing if any is missing; itemContent is the root itself. The binding
 * keeps the root in a private field and exposes it through getRoot.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreSelectImageItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RoundCornerImageView contentImage;          // 选项图片

    @NonNull
    public final RelativeLayout itemContent;                // 选项内容

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundCornerImageView selectBorder;          // 选中样式图片

    @NonNull
    public final RelativeLayout selectedBorderArea;        // 选中样式区域

    private CoreSelectImageItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundCornerImageView contentImage, @NonNull RelativeLayout itemContent,
            @NonNull RoundCornerImageView selectBorder, @NonNull RelativeLayout selectedBorderArea) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.itemContent = itemContent;
        this.selectBorder = selectBorder;
        this.selectedBorderArea = selectedBorderArea;
    }

    @NonNull
    public static CoreSelectImageItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.content_image;
        RoundCornerImageView contentImage = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
        if (contentImage != null) {
            // itemContent is not looked up. It is the root view cast to RelativeLayout, so
            // itemContent and getRoot return the same object, and this step cannot fail.
            RelativeLayout itemContent = (RelativeLayout) rootView;
            // id moves past content_image only after that view is found, so the error names the
            // first absent view in the order content_image, select_border, selected_border_area.
            id = R.id.select_border;
            RoundCornerImageView selectBorder = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectBorder != null) {
                id = R.id.selected_border_area;
                RelativeLayout selectedBorderArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (selectedBorderArea != null) {
                    return new CoreSelectImageItemLayoutBinding((RelativeLayout) rootView, contentImage,
                            itemContent, selectBorder, selectedBorderArea);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into its
        // resource name for the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CoreSelectImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreSelectImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit it, while attach set to
        // false keeps root as the item view that bind expects.
        View root = inflater.inflate(R.layout.core_select_image_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
