/*
 * View binding for the frag_my_art_content layout. inflate creates the layout and passes its root
 * to bind. bind looks up the four required child views and wraps them, with the root, in a holder
 * of final fields. The nested search bar gets its own binding. A layout that lacks any required
 * view fails inside bind, not later when the view is first used.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import art.i8.slhn.R;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the my-art list page (frag_my_art_content): the search bar include, the
 * refresh list and the empty image.
 */
public final class FragMyArtContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FragMyArtItemTopSearchBinding topSearchLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final ImageView emptyView;

  public FragMyArtContentBinding(LinearLayout rootView, FragMyArtItemTopSearchBinding
      topSearchLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ImageView
      emptyView) {
    this.rootView = rootView;
    this.topSearchLayout = topSearchLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragMyArtContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragMyArtContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so attaching is done separately below. With attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.frag_my_art_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyArtContentBinding bind(View rootView) {
    // id always holds the last ID looked up. When a lookup fails and the labelled block is left,
    // the exception therefore names the first missing view. For example, a layout without
    // emptyView ends with the resource name of R.id.emptyView in the message.
    int id;
    missingId: {
      id = R.id.topSearchLayout;
      View topSearchLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayoutView == null) {
        break missingId;
      }
      // The include's root view is handed to the search bar binding's own bind, which wraps the
      // views inside it.
      FragMyArtItemTopSearchBinding topSearchLayout = FragMyArtItemTopSearchBinding.bind(topSearchLayoutView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragMyArtContentBinding((LinearLayout) rootView, topSearchLayout, refreshLayout,
          recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
