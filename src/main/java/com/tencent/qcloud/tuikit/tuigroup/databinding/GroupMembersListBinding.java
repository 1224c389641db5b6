/*
 * Binds a members panel made of a GroupMemberLayout and a limit tips text view under a
 * LinearLayout root. Both inflate overloads end in bind, which requires both children and
 * otherwise throws, naming the first one that is absent.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupMemberLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupMembersListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the module's own GroupMemberLayout, so the cast in bind fails with ClassCastException
   * if the layout puts a different view class under this ID.
   */
  public final GroupMemberLayout groupMemberGridLayout;

  public final TextView limitTips;

  private GroupMembersListBinding(LinearLayout rootView,
      GroupMemberLayout groupMemberGridLayout, TextView limitTips) {
    this.rootView = rootView;
    this.groupMemberGridLayout = groupMemberGridLayout;
    this.limitTips = limitTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and nothing is attached.
   */
  public static GroupMembersListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupMembersListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMembersListBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_member_grid_layout;
      GroupMemberLayout groupMemberGridLayout = (GroupMemberLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberGridLayout == null) {
        break missingId;
      }

      id = R.id.limit_tips;
      TextView limitTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitTips == null) {
        break missingId;
      }

      return new GroupMembersListBinding((LinearLayout) rootView, groupMemberGridLayout, limitTips);
    }
    // Reached only through a break, so id holds the last ID looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
