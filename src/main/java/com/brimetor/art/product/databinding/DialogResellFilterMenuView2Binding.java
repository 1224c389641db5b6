/*
 * Binds the dialog_resell_filter_menu_view2 layout, rooted at a ConstraintLayout, to typed fields.
 * inflate creates the tree and passes its root to bind. bind reuses the root as contentLayout and
 * finds four children, three of them by ids prefixed with resell. A missing child makes bind throw
 * a NullPointerException naming that child's id rather than return a partial binding.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogResellFilterMenuView2Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bind sets this to the root itself, so it and rootView refer to the same view.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Found by R.id.resellFrameLayout, and the next two fields use R.id.resellLinearLayout and
   * R.id.resellRecyclerView. Those ids, not these field names, tie the fields to the layout.
   */
  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  /**
   * Cast to SmartRefreshLayout from the SmartRefreshLayout library. Its id, refreshLayout, is the
   * one id here without the resell prefix.
   */
  public final SmartRefreshLayout refreshLayout;

  public DialogResellFilterMenuView2Binding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, FrameLayout frameLayout,
      LinearLayout linearLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogResellFilterMenuView2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogResellFilterMenuView2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root for bind. addView below
    // attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resell_filter_menu_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResellFilterMenuView2Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.resellFrameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.resellLinearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.resellRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DialogResellFilterMenuView2Binding((ConstraintLayout) rootView, contentLayout,
          frameLayout, linearLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
