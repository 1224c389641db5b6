/*
 * Binds the physical album banner picture layout: a ConstraintLayout root and the
 * AppCompatImageView that shows the banner, both resolved once in bind and exposed as final
 * fields.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewPhysicalAlbumBannerPicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView bannerImage;

  public ViewPhysicalAlbumBannerPicBinding(ConstraintLayout rootView,
      AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewPhysicalAlbumBannerPicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPhysicalAlbumBannerPicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params. Attaching happens below, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_physical_album_banner_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPhysicalAlbumBannerPicBinding bind(View rootView) {
    int id;
    // banner_image is the only required child. If it is absent, the block exits and the exception
    // names that resource. A root that is not a ConstraintLayout fails the cast below instead.
    missingId: {
      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new ViewPhysicalAlbumBannerPicBinding((ConstraintLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
