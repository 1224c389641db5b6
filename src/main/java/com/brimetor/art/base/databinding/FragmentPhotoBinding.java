/*
 * Holds typed references to the views of the fragment_photo layout: a progress view, the
 * FrameLayout root under two names, further frames, a SubsamplingScaleImageView and an ImageView.
 * bind finds the children by id in a fixed order, reuses the root for frameLayout1, and returns
 * the holder only if every lookup finds a view. The inflate overloads inflate the layout and end
 * in bind.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brimetor.art.base.widgets.photo.loadview.CircleProgressView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPhotoBinding implements ViewBinding {
  public final FrameLayout root;

  public final CircleProgressView loadProgressView;

  /**
   * Same object as root; bind assigns the cast root view here rather than a looked-up child.
   */
  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final SubsamplingScaleImageView photoView;

  public final ImageView photoView2;

  public final FrameLayout vipFrameLayout;

  public FragmentPhotoBinding(FrameLayout root,
      CircleProgressView loadProgressView, FrameLayout frameLayout1,
      FrameLayout frameLayout2, SubsamplingScaleImageView photoView,
      ImageView photoView2, FrameLayout vipFrameLayout) {
    this.root = root;
    this.loadProgressView = loadProgressView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.photoView = photoView;
    this.photoView2 = photoView2;
    this.vipFrameLayout = vipFrameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static FragmentPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.photo_progress_view;
      CircleProgressView loadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressView == null) {
        break missingId;
      }

      // There is no lookup for this field; the root itself is used. This cast therefore runs only
      // after photo_progress_view was found, and throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout frameLayout1 = (FrameLayout) rootView;

      id = R.id.photo_frame;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.photo_scale_image;
      SubsamplingScaleImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoView2 == null) {
        break missingId;
      }

      id = R.id.photo_extra_frame;
      FrameLayout vipFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipFrameLayout == null) {
        break missingId;
      }

      // rootView is cast again for root; both casts yield the same object.
      return new FragmentPhotoBinding((FrameLayout) rootView, loadProgressView, frameLayout1,
          frameLayout2, photoView, photoView2, vipFrameLayout);
    }
    // Reached by the first failed lookup among photo_progress_view, photo_frame,
    // photo_scale_image, photo_image and photo_extra_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
