/*
 * Connects the header layout's views to typed, non-null fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through inflate, which always ends in bind,
 * or pass an already inflated root to bind, as FragPelleRixLayoutBinding does for its embedded
 * header. bind looks up each required child in a fixed order and builds the binding only when all
 * of them are found. Otherwise it throws an exception that names the first missing id.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the frag_pelle_rix_header layout, one field per view that has an id.
 */
public final class FragPelleRixHeaderBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View albumHeaderBottomBg;

  @NonNull
  public final LinearLayout albumHeaderContent;

  @NonNull
  public final TextView albumHeaderIssueLabel;

  @NonNull
  public final TextView albumHeaderIssueNum;

  @NonNull
  public final ImageView albumHeaderPic;

  @NonNull
  public final TextView albumHeaderSoldLabel;

  @NonNull
  public final TextView albumHeaderSoldNum;

  @NonNull
  public final ImageView albumHeaderStarPic;

  /**
   * Only stores the references. All lookups and checks happen in bind, so calling this constructor
   * directly skips them.
   */
  public FragPelleRixHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View albumHeaderBottomBg, @NonNull LinearLayout albumHeaderContent, @NonNull TextView albumHeaderIssueLabel, @NonNull TextView albumHeaderIssueNum, @NonNull ImageView albumHeaderPic, @NonNull TextView albumHeaderSoldLabel, @NonNull TextView albumHeaderSoldNum, @NonNull ImageView albumHeaderStarPic) {
    this.rootView = rootView;
    this.albumHeaderBottomBg = albumHeaderBottomBg;
    this.albumHeaderContent = albumHeaderContent;
    this.albumHeaderIssueLabel = albumHeaderIssueLabel;
    this.albumHeaderIssueNum = albumHeaderIssueNum;
    this.albumHeaderPic = albumHeaderPic;
    this.albumHeaderSoldLabel = albumHeaderSoldLabel;
    this.albumHeaderSoldNum = albumHeaderSoldNum;
    this.albumHeaderStarPic = albumHeaderStarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPelleRixHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPelleRixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params made for that container. Attaching
    // is done separately through addView, and bind runs in both cases.
    View root = inflater.inflate(R.layout.frag_pelle_rix_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPelleRixHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the view that was not found. Because the lookups run in a fixed order, the first absent view
    // in that order is the one reported when several are missing.
    missingId: {
      id = R.id.albumHeaderBottomBg;
      View albumHeaderBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderBottomBg == null) {
        break missingId;
      }

      id = R.id.albumHeaderContent;
      LinearLayout albumHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderContent == null) {
        break missingId;
      }

      id = R.id.albumHeaderIssueLabel;
      TextView albumHeaderIssueLabel = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderIssueLabel == null) {
        break missingId;
      }

      id = R.id.albumHeaderIssueNum;
      TextView albumHeaderIssueNum = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderIssueNum == null) {
        break missingId;
      }

      id = R.id.albumHeaderPic;
      ImageView albumHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderPic == null) {
        break missingId;
      }

      id = R.id.albumHeaderSoldLabel;
      TextView albumHeaderSoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderSoldLabel == null) {
        break missingId;
      }

      id = R.id.albumHeaderSoldNum;
      TextView albumHeaderSoldNum = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderSoldNum == null) {
        break missingId;
      }

      id = R.id.albumHeaderStarPic;
      ImageView albumHeaderStarPic = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderStarPic == null) {
        break missingId;
      }

      // Reached only after all eight child lookups have succeeded.
      return new FragPelleRixHeaderBinding((ConstraintLayout) rootView, albumHeaderBottomBg, albumHeaderContent, albumHeaderIssueLabel, albumHeaderIssueNum, albumHeaderPic, albumHeaderSoldLabel, albumHeaderSoldNum, albumHeaderStarPic);
    }
    // Turns the numeric id back into its resource name, in Android's package:type/entry form, so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
