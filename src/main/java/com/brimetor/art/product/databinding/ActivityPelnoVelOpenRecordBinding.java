/*
 * Holds typed references to the four child views of the activity_pelno_vel_open_record layout
 * under a LinearLayout root. inflate creates the tree, and bind looks up the four children before
 * building the instance, failing with a NullPointerException that names the first absent id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class ActivityPelnoVelOpenRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EmptyErrorView emptyView;

  /**
   * List view typed as IRecyclerView and bound from R.id.recordList.
   */
  @NonNull
  public final IRecyclerView recordList;

  /**
   * Bound from R.id.recordRefreshLayout, so the field name does not match its layout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.recordTitleBar, with the same name mismatch as refreshLayout.
   */
  @NonNull
  public final TopTitleBarView titleBar;

  public ActivityPelnoVelOpenRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull EmptyErrorView emptyView, @NonNull IRecyclerView recordList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopTitleBarView titleBar) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPelnoVelOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelnoVelOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pelno_vel_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelnoVelOpenRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recordList;
      IRecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // This id and the next carry a record prefix that the field names drop, so a layout rename
      // must be matched here.
      id = R.id.recordRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recordTitleBar;
      TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout or a subclass.
      return new ActivityPelnoVelOpenRecordBinding((LinearLayout) rootView, emptyView, recordList,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
