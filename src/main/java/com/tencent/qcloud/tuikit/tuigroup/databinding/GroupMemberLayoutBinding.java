/*
 * Holds references to the member screen's views: a title bar, a member list, a search field with a
 * search button, and a delete image, all under a LinearLayout root. Inflation and binding follow
 * one path: inflate builds the view tree, then bind finds each child by ID and builds the object
 * once all five are found. The fields are final and set only in the private constructor, so a
 * returned instance never holds a null view.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupMemberLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of the cast in bind, the layout's root must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RecyclerView groupAllMembers;

  public final TitleBarLayout groupMemberTitleBar;

  public final ImageView imgvDelete;

  public final TextView searchButton;

  public final EditText searchEdit;

  private GroupMemberLayoutBinding(LinearLayout rootView,
      RecyclerView groupAllMembers, TitleBarLayout groupMemberTitleBar,
      ImageView imgvDelete, TextView searchButton,
      EditText searchEdit) {
    this.rootView = rootView;
    this.groupAllMembers = groupAllMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
    this.imgvDelete = imgvDelete;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GroupMemberLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupMemberLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMemberLayoutBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // code after the block names that view. For example, if the title bar and the search edit are
    // both absent, only the title bar's ID is reported, because it is checked first.
    missingId: {
      id = R.id.group_all_members;
      RecyclerView groupAllMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groupAllMembers == null) {
        break missingId;
      }

      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      id = R.id.imgv_delete;
      ImageView imgvDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      return new GroupMemberLayoutBinding((LinearLayout) rootView, groupAllMembers,
          groupMemberTitleBar, imgvDelete, searchButton, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
