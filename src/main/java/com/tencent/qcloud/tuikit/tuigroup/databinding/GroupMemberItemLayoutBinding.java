/*
 * Wraps an inflated member item layout, a LinearLayout holding an icon view and a name text view,
 * in an object with one final field per child. Callers can use inflate to build the views and then
 * bind them, or call bind alone on a view they already have. Both routes end in the same lookup,
 * which either returns a complete object or throws.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupMemberItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShadeImageView groupMemberIcon;

  public final TextView groupMemberName;

  private GroupMemberItemLayoutBinding(LinearLayout rootView,
      ShadeImageView groupMemberIcon, TextView groupMemberName) {
    this.rootView = rootView;
    this.groupMemberIcon = groupMemberIcon;
    this.groupMemberName = groupMemberName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GroupMemberItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupMemberItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.group_member_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMemberItemLayoutBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_member_icon;
      // A child that carries this ID but has another type fails here with ClassCastException
      // rather than with the missing-view error.
      ShadeImageView groupMemberIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.group_member_name;
      TextView groupMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberName == null) {
        break missingId;
      }

      return new GroupMemberItemLayoutBinding((LinearLayout) rootView, groupMemberIcon,
          groupMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
