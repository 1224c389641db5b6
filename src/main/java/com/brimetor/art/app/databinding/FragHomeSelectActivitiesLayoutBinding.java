/*
 * Binds the frag_home_select_activities_layout tree to typed fields. The inflate methods inflate
 * the tree detached and optionally add it to a parent. bind then checks for the single required
 * RecyclerView and builds the object, throwing if that view is absent.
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

public final class FragHomeSelectActivitiesLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activitiesRecyclerView;

  public FragHomeSelectActivitiesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activitiesRecyclerView) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeSelectActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeSelectActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_home_select_activities_layout, parent, false);
    // Attaching here rather than inside inflate keeps root the layout itself for bind. parent must
    // be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeSelectActivitiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean the RecyclerView is missing, and id then holds its
    // ID.
    missingId: {
      id = R.id.activities_recycler_view;
      RecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      // The cast makes bind fail with ClassCastException if the root given is not a
      // RelativeLayout.
      return new FragHomeSelectActivitiesLayoutBinding((RelativeLayout) rootView,
          activitiesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
