/*
 * Binds the frag_goods_content_list layout, whose root is a RelativeLayout, and exposes a back
 * image, a RecyclerView, a content container and a SmartRefreshLayout found beneath it. inflate
 * builds the tree and bind fetches the four child views by ID in order before handing them to the
 * constructor. A missing view aborts bind with an exception naming its ID.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragGoodsContentListBinding implements ViewBinding {

    /** Root layout container. */
    public final RelativeLayout rootLayout;

    public final AppCompatImageView backImage;

    public final RecyclerView recyclerView;

    /**
     * Same type as the root but a separate view: it is found under R.id.contentContainer beneath
     * rootView, never rootView itself.
     */
    public final RelativeLayout contentContainer;

    /** Pull-to-refresh wrapper. */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the references unchecked; bind guarantees none is null.
     */
    public FragGoodsContentListBinding(
            RelativeLayout rootLayout,
            AppCompatImageView backImage,
            RecyclerView recyclerView,
            RelativeLayout contentContainer,
            SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragGoodsContentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragGoodsContentListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's layout parameters here; attachment is done by addView so
        // bind receives the inflated root, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.frag_goods_content_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragGoodsContentListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the throw below can name it.
        int id;
        missingId:
        {
            id = R.id.backImage;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // The recyclerView field is bound from R.id.goodsRecyclerView.
            id = R.id.goodsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new FragGoodsContentListBinding(
                    (RelativeLayout) rootView,
                    backImage,
                    recyclerView,
                    contentContainer,
                    refreshLayout);
        }

        // For example, if backImage is found but nothing carries R.id.goodsRecyclerView, id holds
        // that ID, the message ends in package:id/goodsRecyclerView, and contentContainer and
        // refreshLayout are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
