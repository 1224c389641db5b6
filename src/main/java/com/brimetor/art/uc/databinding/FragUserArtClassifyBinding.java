/*
 * Binds the frag_user_art_classify layout, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. inflate builds the tree and passes its root to bind, which
 * finds the two children by id and then casts the root. A child not found stops bind with a
 * NullPointerException naming its id.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragUserArtClassifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classifyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragUserArtClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classifyList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classifyList = classifyList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserArtClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserArtClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_user_art_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserArtClassifyBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    missingId: {
      id = R.id.classifyList;
      RecyclerView classifyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      // The field refreshLayout is found under R.id.classifyRefreshLayout, so an error for it
      // names classifyRefreshLayout, not refreshLayout.
      id = R.id.classifyRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      return new FragUserArtClassifyBinding((RelativeLayout) rootView, classifyList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
