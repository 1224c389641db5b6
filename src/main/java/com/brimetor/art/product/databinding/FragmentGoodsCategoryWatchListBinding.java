/*
 * Binds the goods category watch list layout: a FrameLayout root with one RecyclerView under the
 * id watch_list. inflate produces the view and hands it to bind. bind resolves that single child
 * and throws a NullPointerException carrying the id's resource name when it is absent.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentGoodsCategoryWatchListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView watchList;

  public FragmentGoodsCategoryWatchListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView watchList) {
    this.rootView = rootView;
    this.watchList = watchList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsCategoryWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsCategoryWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating with attach false, so root remains the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_goods_category_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsCategoryWatchListBinding bind(@NonNull View rootView) {
    // On a missing child view, fall through and report its id.
    int id;
    missingId: {
      id = R.id.watch_list;
      RecyclerView watchList = ViewBindings.findChildViewById(rootView, id);
      if (watchList == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another layout type throws ClassCastException before
      // any binding is built.
      return new FragmentGoodsCategoryWatchListBinding((FrameLayout) rootView, watchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
