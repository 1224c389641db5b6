/*
 * Binds the seven children of the frag_history_layout layout, a NestedScrollView root holding two
 * FoldFlowListView lists and header, footer and text views, to final fields. inflate creates the
 * view tree and passes it to bind; bind can also be called on a root inflated elsewhere. A missing
 * child stops bind with a NullPointerException that names the id it failed on.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brimetor.art.base.widgets.flodview.FoldFlowListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragHistoryLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView only when it builds the result, after all seven
   * children have been found.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FoldFlowListView recentFoldList;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FoldFlowListView searchFoldList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Stores the given views without checks; bind is the path that guarantees none is missing.
   */
  public FragHistoryLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowIcon, @NonNull FoldFlowListView recentFoldList,
      @NonNull TextView clearText, @NonNull ConstraintLayout headerLayout,
      @NonNull FoldFlowListView searchFoldList, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.recentFoldList = recentFoldList;
    this.clearText = clearText;
    this.headerLayout = headerLayout;
    this.searchFoldList = searchFoldList;
    this.footerLayout = footerLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for it; attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.frag_history_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block reports it;
    // a run with no failures returns from inside.
    missingId: {
      id = R.id.history_arrow_icon;
      // A view with this id but a class other than ImageView throws ClassCastException here, not
      // the missing-view error.
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.history_recent_fold_list;
      FoldFlowListView recentFoldList = (FoldFlowListView) ViewBindings.findChildViewById(rootView, id);
      if (recentFoldList == null) {
        break missingId;
      }

      id = R.id.history_clear_text;
      TextView clearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.history_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.history_search_fold_list;
      FoldFlowListView searchFoldList = (FoldFlowListView) ViewBindings.findChildViewById(rootView, id);
      if (searchFoldList == null) {
        break missingId;
      }

      id = R.id.history_footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.history_empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new FragHistoryLayoutBinding((NestedScrollView) rootView, arrowIcon, recentFoldList,
          clearText, headerLayout, searchFoldList, footerLayout, emptyText);
    }
    // Example: if the first four lookups succeed and history_search_fold_list is absent, id still
    // holds that id and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
