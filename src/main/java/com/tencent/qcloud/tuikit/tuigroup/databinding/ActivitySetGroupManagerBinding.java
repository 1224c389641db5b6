/*
 * Binds eight views of the set-group-manager layout to typed fields: the owner face, name and
 * labels, the manager list, the add-manager and group-owner rows, and the title bar. inflate
 * parses R.layout.activity_set_group_manager and passes the tree to bind. bind checks each
 * required view in turn and builds the binding only when all are present. Callers then use the
 * public final fields and getRoot, and nothing is looked up again after construction.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetGroupManagerBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout setGroupManagerAddManager;

  @NonNull
  public final LinearLayout setGroupManagerGroupOwner;

  @NonNull
  public final TextView setGroupManagerManagerLabel;

  @NonNull
  public final RecyclerView setGroupManagerManagerList;

  @NonNull
  public final ShadeImageView setGroupManagerOwnerFace;

  @NonNull
  public final TextView setGroupManagerOwnerLabel;

  @NonNull
  public final TextView setGroupManagerOwnerName;

  @NonNull
  public final TitleBarLayout setGroupManagerTitleBar;

  private ActivitySetGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout setGroupManagerAddManager,
      @NonNull LinearLayout setGroupManagerGroupOwner,
      @NonNull TextView setGroupManagerManagerLabel,
      @NonNull RecyclerView setGroupManagerManagerList,
      @NonNull ShadeImageView setGroupManagerOwnerFace,
      @NonNull TextView setGroupManagerOwnerLabel,
      @NonNull TextView setGroupManagerOwnerName,
      @NonNull TitleBarLayout setGroupManagerTitleBar) {
    this.rootView = rootView;
    this.setGroupManagerAddManager = setGroupManagerAddManager;
    this.setGroupManagerGroupOwner = setGroupManagerGroupOwner;
    this.setGroupManagerManagerLabel = setGroupManagerManagerLabel;
    this.setGroupManagerManagerList = setGroupManagerManagerList;
    this.setGroupManagerOwnerFace = setGroupManagerOwnerFace;
    this.setGroupManagerOwnerLabel = setGroupManagerOwnerLabel;
    this.setGroupManagerOwnerName = setGroupManagerOwnerName;
    this.setGroupManagerTitleBar = setGroupManagerTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the flag, so layout parameters come from
    // parent while the add happens below. A true flag with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGroupManagerBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup. Each step writes id first, so the thrown message names
    // the first missing view in this order. With set_group_manager_owner_face missing, the first
    // four lookups succeed, id is R.id.set_group_manager_owner_face at the break, and the last
    // three are skipped.
    missingId: {
      id = R.id.set_group_manager_add_manager;
      LinearLayout setGroupManagerAddManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerAddManager == null) {
        break missingId;
      }

      id = R.id.set_group_manager_group_owner;
      LinearLayout setGroupManagerGroupOwner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerGroupOwner == null) {
        break missingId;
      }

      id = R.id.set_group_manager_manager_label;
      TextView setGroupManagerManagerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerManagerLabel == null) {
        break missingId;
      }

      id = R.id.set_group_manager_manager_list;
      RecyclerView setGroupManagerManagerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerManagerList == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_face;
      ShadeImageView setGroupManagerOwnerFace = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerOwnerFace == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_label;
      TextView setGroupManagerOwnerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerOwnerLabel == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_name;
      TextView setGroupManagerOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerOwnerName == null) {
        break missingId;
      }

      id = R.id.set_group_manager_title_bar;
      TitleBarLayout setGroupManagerTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (setGroupManagerTitleBar == null) {
        break missingId;
      }

      // All eight lookups succeeded here; rootView itself must be a LinearLayout for this cast to
      // pass.
      return new ActivitySetGroupManagerBinding((LinearLayout) rootView,
          setGroupManagerAddManager, setGroupManagerGroupOwner, setGroupManagerManagerLabel,
          setGroupManagerManagerList, setGroupManagerOwnerFace, setGroupManagerOwnerLabel,
          setGroupManagerOwnerName, setGroupManagerTitleBar);
    }
    // getResourceName turns the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
