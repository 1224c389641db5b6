/*
 * Binds the frag_ship_address_list layout, which holds a RecyclerView, a SmartRefreshLayout, an
 * EmptyErrorView and a toolbar layout, to typed fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind casts the root, finds nine children by id in a fixed
 * order and builds the binding. The first child not found stops the search and turns into a
 * NullPointerException naming its id.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.brimetor.widget.selector.view.SelectShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragShipAddressListBinding implements ViewBinding {
  /**
   * Same object as listContainer when built by bind, since both come from the one root cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final EmptyErrorView emptyView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectShapeTextView shapeTextView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Stores references only; bind passes the root first and again as listContainer, so argument
   * order must match this list.
   */
  public FragShipAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listContainer, @NonNull ConstraintLayout toolbarLayout,
      @NonNull EmptyErrorView emptyView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView backImage, @NonNull RecyclerView addressList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SelectShapeTextView shapeTextView,
      @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.toolbarLayout = toolbarLayout;
    this.emptyView = emptyView;
    this.frameContainer = frameContainer;
    this.backImage = backImage;
    this.addressList = addressList;
    this.refreshLayout = refreshLayout;
    this.shapeTextView = shapeTextView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShipAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShipAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.frag_ship_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShipAddressListBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    ConstraintLayout listContainer = (ConstraintLayout) rootView;
    // The root cast above happens before any lookup, so a root of the wrong type throws
    // ClassCastException before a missing child can be reported.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the child not found; if
      // toolbarLayout is absent, the block ends at once and no other lookup runs.
      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // This cast, like each cast here, throws ClassCastException if the found view has another
      // type.
      EmptyErrorView emptyView = (EmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      SelectShapeTextView shapeTextView = (SelectShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // listContainer fills both the rootView and listContainer parameters.
      return new FragShipAddressListBinding(listContainer, listContainer, toolbarLayout, emptyView,
          frameContainer, backImage, addressList, refreshLayout, shapeTextView, titleText,
          countText);
    }
    // Converts the numeric id into its resource name for the message, so a missing countText is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; bind never returns a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
