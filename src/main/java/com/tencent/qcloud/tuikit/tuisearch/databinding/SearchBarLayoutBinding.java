/*
 * Binds a search bar made of a search icon image and a title text view inside a RelativeLayout
 * root. Callers either inflate the bar, optionally adding it to a parent, or bind an existing
 * view; both routes return a fully populated object or throw.
 */
package com.tencent.qcloud.tuikit.tuisearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuisearch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * An ImageView here, unlike the TextView with the same name in the group member screen's
   * binding; the type follows this module's layout.
   */
  public final ImageView searchButton;

  public final TextView searchTitle;

  private SearchBarLayoutBinding(RelativeLayout rootView,
      ImageView searchButton, TextView searchTitle) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchTitle = searchTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchBarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBarLayoutBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_button;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class fails here
      // with ClassCastException instead of the missing-view error.
      return new SearchBarLayoutBinding((RelativeLayout) rootView, searchButton, searchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
