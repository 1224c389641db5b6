/*
 * Binds the frag_blind_art_list layout, whose only required child is a RecyclerView under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which looks the list
 * up by ID and throws, naming that ID, if it is absent.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragBlindArtListBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the supplied root to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blindArtRecyclerView;

  public FragBlindArtListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blindArtRecyclerView) {
    this.rootView = rootView;
    this.blindArtRecyclerView = blindArtRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBlindArtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBlindArtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind, and the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.frag_blind_art_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBlindArtListBinding bind(@NonNull View rootView) {
    // Breaks out to report the missing view.
    int id;
    missingId: {
      // The view found under blind_art_recycler_view must be a RecyclerView, or the assignment
      // throws ClassCastException.
      id = R.id.blind_art_recycler_view;
      RecyclerView blindArtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blindArtRecyclerView == null) {
        break missingId;
      }

      return new FragBlindArtListBinding((RelativeLayout) rootView, blindArtRecyclerView);
    }
    // Only one ID is tried, so a failure here always names blind_art_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
