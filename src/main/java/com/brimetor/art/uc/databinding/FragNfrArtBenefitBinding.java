/*
 * Binds the frag_nfr_art_benefit layout to its RelativeLayout root and five required children: an
 * EmptyErrorView, a RelativeLayout, a RecyclerView, a TextView and a plain View. inflate builds
 * the tree, optionally attaches it, and passes the root to bind. bind looks up the children by id
 * in order and either returns the filled binding or throws a NullPointerException naming the first
 * missing id. The root is cast to RelativeLayout only in the final constructor call.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragNfrArtBenefitBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EmptyErrorView emptyView;

  /**
   * Found by id as a child inside the root, so it is a different view from rootView.
   */
  public final RelativeLayout contentLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final View dividerView;

  public FragNfrArtBenefitBinding(RelativeLayout rootView,
      EmptyErrorView emptyView, RelativeLayout contentLayout,
      RecyclerView recyclerView, TextView titleText, View dividerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragNfrArtBenefitBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as params until a caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  public static FragNfrArtBenefitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives its root. addView then attaches it when
    // asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_nfr_art_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragNfrArtBenefitBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.benefit_empty_view;
      EmptyErrorView emptyView = (EmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Unlike in the points layouts, contentLayout here is looked up by id rather than taken from
      // the root, so a missing benefit_content_layout stops the binding.
      id = R.id.benefit_content_layout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.benefit_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.benefit_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.benefit_divider_view;
      // No cast is applied, so any view class under benefit_divider_view is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new FragNfrArtBenefitBinding((RelativeLayout) rootView, emptyView, contentLayout,
          recyclerView, titleText, dividerView);
    }
    // id holds the last lookup tried. For example, if benefit_recycler_view is absent, the title
    // and divider lookups never run and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
