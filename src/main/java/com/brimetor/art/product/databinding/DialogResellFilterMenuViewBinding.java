/*
 * Binds the dialog_resell_filter_menu_view layout to typed fields, following the same scheme as
 * the view2 binding but with two recycler views. inflate builds the tree and hands its root to
 * bind. bind reuses the root as contentLayout, then finds five children in a fixed order and
 * passes them to the constructor. Any missing child ends bind with a NullPointerException naming
 * its id.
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

public final class DialogResellFilterMenuViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bind assigns the root itself here, so it is the same object as rootView.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final RecyclerView firstRecyclerView;

  /**
   * Found by R.id.resellRecyclerView, the same id the view2 layout uses for its single
   * recyclerView field. firstRecyclerView has its own id, R.id.firstRecyclerView.
   */
  public final RecyclerView secondRecyclerView;

  public final SmartRefreshLayout refreshLayout;

  public DialogResellFilterMenuViewBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, FrameLayout frameLayout,
      LinearLayout linearLayout, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogResellFilterMenuViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogResellFilterMenuViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind casts.
    // Attaching happens below only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resell_filter_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResellFilterMenuViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // a ClassCastException ahead of any missing-view error.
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

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.resellRecyclerView;
      RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DialogResellFilterMenuViewBinding((ConstraintLayout) rootView, contentLayout,
          frameLayout, linearLayout, firstRecyclerView, secondRecyclerView, refreshLayout);
    }
    // For example, if firstRecyclerView is found but resellRecyclerView is not, id holds
    // R.id.resellRecyclerView and the message names that id, though the field left unset is
    // secondRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
