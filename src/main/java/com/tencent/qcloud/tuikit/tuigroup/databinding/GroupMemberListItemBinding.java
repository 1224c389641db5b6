/*
 * Binds a member list row: a check box, an avatar icon, name and tag text, an official-badge image
 * and a divider line, rooted at a LinearLayout. inflate creates the row and hands it to bind,
 * which finds all six children in a fixed order and passes them to the private constructor. Every
 * field is final and set only there, so each field of a returned instance refers to a view that
 * was actually found.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupMemberListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox groupMemberCheckBox;

  public final ShadeImageView groupMemberIcon;

  public final TextView groupMemberName;

  public final TextView groupMemberTag;

  public final ImageView officialTagIv;

  /**
   * Kept as a plain View because bind looks it up without a cast, so a view of any type under that
   * ID is accepted.
   */
  public final View viewLine;

  private GroupMemberListItemBinding(LinearLayout rootView,
      CheckBox groupMemberCheckBox, ShadeImageView groupMemberIcon,
      TextView groupMemberName, TextView groupMemberTag,
      ImageView officialTagIv, View viewLine) {
    this.rootView = rootView;
    this.groupMemberCheckBox = groupMemberCheckBox;
    this.groupMemberIcon = groupMemberIcon;
    this.groupMemberName = groupMemberName;
    this.groupMemberTag = groupMemberTag;
    this.officialTagIv = officialTagIv;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GroupMemberListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachment off lets it build layout parameters for the row,
   * while the row is added to parent only when attachToParent is true.
   */
  public static GroupMemberListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMemberListItemBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The check box is tried first, so a row missing it is reported under the check box's ID
      // even if later views are missing too.
      id = R.id.group_member_check_box;
      CheckBox groupMemberCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCheckBox == null) {
        break missingId;
      }

      id = R.id.group_member_icon;
      ShadeImageView groupMemberIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.group_member_name;
      TextView groupMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberName == null) {
        break missingId;
      }

      id = R.id.group_member_tag;
      TextView groupMemberTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTag == null) {
        break missingId;
      }

      id = R.id.official_tag_iv;
      ImageView officialTagIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (officialTagIv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new GroupMemberListItemBinding((LinearLayout) rootView, groupMemberCheckBox,
          groupMemberIcon, groupMemberName, groupMemberTag, officialTagIv, viewLine);
    }
    // getResourceName turns the integer ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
