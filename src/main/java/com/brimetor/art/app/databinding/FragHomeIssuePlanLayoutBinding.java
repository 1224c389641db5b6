/*
 * Binds the views of frag_home_issue_plan_layout. inflate builds the root and hands it to bind,
 * which looks up the one required RecyclerView by id. bind then returns a binding holding both
 * views, or throws if the RecyclerView is absent.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for frag_home_issue_plan_layout: a FrameLayout root holding one required RecyclerView.
 */
public final class FragHomeIssuePlanLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView issuePlanRecyclerView;

  public FragHomeIssuePlanLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView issuePlanRecyclerView) {
    this.rootView = rootView;
    this.issuePlanRecyclerView = issuePlanRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeIssuePlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeIssuePlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params while the view is added only once, by addView below.
    View root = inflater.inflate(R.layout.frag_home_issue_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeIssuePlanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.issuePlanRecyclerView;
      RecyclerView issuePlanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanRecyclerView == null) {
        break missingId;
      }

      return new FragHomeIssuePlanLayoutBinding((FrameLayout) rootView, issuePlanRecyclerView);
    }
    // Turns the id into its resource name, so the message names the missing view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
