/*
 * Wraps the filter-item layout frag_search_filter_item_text, keeping its RelativeLayout root and
 * the single TextView filter_text as final fields. Callers either inflate a fresh view through
 * inflate, which always ends in bind, or pass an already inflated view straight to bind, which
 * resolves the child once.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragSearchFilterItemTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView filterText;

  public FragSearchFilterItemTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchFilterItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchFilterItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated layout
    // itself; with attach true the inflater would return the parent, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.frag_search_filter_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchFilterItemTextBinding bind(@NonNull View rootView) {
    // On a missing child view, fall through and report its id.
    int id;
    missingId: {
      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other view type fails here
      // with ClassCastException rather than the missing-view message.
      return new FragSearchFilterItemTextBinding((RelativeLayout) rootView, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
