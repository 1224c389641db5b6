/*
 * Binds the views of the group-management layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads parse R.layout.activity_group_manager and pass the tree
 * to bind. bind finds the six required children by ID and creates an instance only if every one is
 * present. All fields are final and set once by the private constructor, so an instance stays tied
 * to the single view tree it was bound to.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupManageAddMuteMember;

  @NonNull
  public final LineControllerView groupManageMemberLimit;

  @NonNull
  public final LineControllerView groupManageMuteAll;

  @NonNull
  public final RecyclerView groupManageMutedMemberList;

  @NonNull
  public final LineControllerView groupManageSetManager;

  @NonNull
  public final TitleBarLayout groupManageTitleBar;

  private ActivityGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupManageAddMuteMember,
      @NonNull LineControllerView groupManageMemberLimit,
      @NonNull LineControllerView groupManageMuteAll,
      @NonNull RecyclerView groupManageMutedMemberList,
      @NonNull LineControllerView groupManageSetManager,
      @NonNull TitleBarLayout groupManageTitleBar) {
    this.rootView = rootView;
    this.groupManageAddMuteMember = groupManageAddMuteMember;
    this.groupManageMemberLimit = groupManageMemberLimit;
    this.groupManageMuteAll = groupManageMuteAll;
    this.groupManageMutedMemberList = groupManageMutedMemberList;
    this.groupManageSetManager = groupManageSetManager;
    this.groupManageTitleBar = groupManageTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved and attaches it
    // nowhere, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies matching layout parameters, and
    // attaching is done by the step below. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. Lookups
    // stop at the first miss: if group_manage_mute_all is absent, id is R.id.group_manage_mute_all
    // at the break and the last three lookups never run.
    missingId: {
      id = R.id.group_manage_add_mute_member;
      LinearLayout groupManageAddMuteMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupManageAddMuteMember == null) {
        break missingId;
      }

      id = R.id.group_manage_member_limit;
      LineControllerView groupManageMemberLimit = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (groupManageMemberLimit == null) {
        break missingId;
      }

      id = R.id.group_manage_mute_all;
      LineControllerView groupManageMuteAll = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (groupManageMuteAll == null) {
        break missingId;
      }

      id = R.id.group_manage_muted_member_list;
      RecyclerView groupManageMutedMemberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groupManageMutedMemberList == null) {
        break missingId;
      }

      id = R.id.group_manage_set_manager;
      LineControllerView groupManageSetManager = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (groupManageSetManager == null) {
        break missingId;
      }

      id = R.id.group_manage_title_bar;
      TitleBarLayout groupManageTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupManageTitleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivityGroupManagerBinding((LinearLayout) rootView, groupManageAddMuteMember,
          groupManageMemberLimit, groupManageMuteAll, groupManageMutedMemberList,
          groupManageSetManager, groupManageTitleBar);
    }
    // Converts the leftover numeric ID to its resource name so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
