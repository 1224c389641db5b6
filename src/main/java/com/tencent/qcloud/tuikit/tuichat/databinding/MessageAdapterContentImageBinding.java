/*
 * Gives typed access to the image message content layout, whose root is a RelativeLayout holding
 * one image view, one text view and a second image view, each looked up once by ID. The inflate
 * overloads build the hierarchy from the layout resource and pass its root to bind. bind resolves
 * every required child in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. Callers then use the public final fields instead of repeated lookups.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageAdapterContentImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView contentImageIv;

  public final TextView videoDurationTv;

  public final ImageView videoPlayBtn;

  private MessageAdapterContentImageBinding(RelativeLayout rootView,
      ImageView contentImageIv, TextView videoDurationTv,
      ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters; attaching,
    // when requested, is a separate addView. The one-argument overload passes a null parent and
    // false, so that view is left detached.
    View root = inflater.inflate(R.layout.message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentImageBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID. On success the block returns from inside, which means the code after it runs only
    // on failure.
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      return new MessageAdapterContentImageBinding((RelativeLayout) rootView, contentImageIv,
          videoDurationTv, videoPlayBtn);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
