/*
 * Binds the group_max_member_picker layout to typed references for 13 child views: an ImageView, a
 * RadioGroup, a Button, a TextView, four RadioButtons numbered 0 to 3 and five plain Views
 * numbered 0 to 4. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by id and calls the private constructor only when all are present. The first missing id
 * ends binding with a NullPointerException naming it. The root must be a LinearLayout or the cast
 * in bind fails.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuigroup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupMaxMemberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RadioGroup memberMaxPick;

  @NonNull
  public final Button popupCardPositiveBtn;

  @NonNull
  public final TextView popupCardTitle;

  /**
   * The RadioButtons and the line Views are separate fields; bind does not check whether the
   * buttons sit inside memberMaxPick, only that each id exists under the root.
   */
  @NonNull
  public final RadioButton rbMemberCount0;

  @NonNull
  public final RadioButton rbMemberCount1;

  @NonNull
  public final RadioButton rbMemberCount2;

  @NonNull
  public final RadioButton rbMemberCount3;

  /**
   * Five line views against four RadioButtons: the numbering of the two sets differs, so index 4
   * has no matching button field.
   */
  @NonNull
  public final View rbMemberCountLine0;

  @NonNull
  public final View rbMemberCountLine1;

  @NonNull
  public final View rbMemberCountLine2;

  @NonNull
  public final View rbMemberCountLine3;

  @NonNull
  public final View rbMemberCountLine4;

  /**
   * Stores the 13 children and the root as given, with no checks; bind has already confirmed each
   * is non-null.
   */
  private GroupMaxMemberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RadioGroup memberMaxPick,
      @NonNull Button popupCardPositiveBtn, @NonNull TextView popupCardTitle,
      @NonNull RadioButton rbMemberCount0, @NonNull RadioButton rbMemberCount1,
      @NonNull RadioButton rbMemberCount2, @NonNull RadioButton rbMemberCount3,
      @NonNull View rbMemberCountLine0, @NonNull View rbMemberCountLine1,
      @NonNull View rbMemberCountLine2, @NonNull View rbMemberCountLine3,
      @NonNull View rbMemberCountLine4) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.memberMaxPick = memberMaxPick;
    this.popupCardPositiveBtn = popupCardPositiveBtn;
    this.popupCardTitle = popupCardTitle;
    this.rbMemberCount0 = rbMemberCount0;
    this.rbMemberCount1 = rbMemberCount1;
    this.rbMemberCount2 = rbMemberCount2;
    this.rbMemberCount3 = rbMemberCount3;
    this.rbMemberCountLine0 = rbMemberCountLine0;
    this.rbMemberCountLine1 = rbMemberCountLine1;
    this.rbMemberCountLine2 = rbMemberCountLine2;
    this.rbMemberCountLine3 = rbMemberCountLine3;
    this.rbMemberCountLine4 = rbMemberCountLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMaxMemberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMaxMemberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned root is the layout's LinearLayout, not
    // parent. Attaching, if asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_max_member_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMaxMemberPickerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, it holds the failing id. Lookups
      // follow alphabetical id order: close_btn, member_max_pick, popup_card_positive_btn,
      // popup_card_title, then the rb_member_count entries.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.member_max_pick;
      RadioGroup memberMaxPick = ViewBindings.findChildViewById(rootView, id);
      if (memberMaxPick == null) {
        break missingId;
      }

      id = R.id.popup_card_positive_btn;
      Button popupCardPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupCardPositiveBtn == null) {
        break missingId;
      }

      id = R.id.popup_card_title;
      TextView popupCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupCardTitle == null) {
        break missingId;
      }

      // Numbered ids are checked in ascending order, so if rb_member_count_1 and rb_member_count_3
      // are both missing, the exception names rb_member_count_1.
      id = R.id.rb_member_count_0;
      RadioButton rbMemberCount0 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCount0 == null) {
        break missingId;
      }

      id = R.id.rb_member_count_1;
      RadioButton rbMemberCount1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCount1 == null) {
        break missingId;
      }

      id = R.id.rb_member_count_2;
      RadioButton rbMemberCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCount2 == null) {
        break missingId;
      }

      id = R.id.rb_member_count_3;
      RadioButton rbMemberCount3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCount3 == null) {
        break missingId;
      }

      // The line ids come after all rb_member_count ids, since rb_member_count_line sorts after
      // rb_member_count_3.
      id = R.id.rb_member_count_line_0;
      View rbMemberCountLine0 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCountLine0 == null) {
        break missingId;
      }

      id = R.id.rb_member_count_line_1;
      View rbMemberCountLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCountLine1 == null) {
        break missingId;
      }

      id = R.id.rb_member_count_line_2;
      View rbMemberCountLine2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCountLine2 == null) {
        break missingId;
      }

      id = R.id.rb_member_count_line_3;
      View rbMemberCountLine3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCountLine3 == null) {
        break missingId;
      }

      // Last lookup; passing it means all 13 views exist and construction can go ahead.
      id = R.id.rb_member_count_line_4;
      View rbMemberCountLine4 = ViewBindings.findChildViewById(rootView, id);
      if (rbMemberCountLine4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new GroupMaxMemberPickerBinding((LinearLayout) rootView, closeBtn, memberMaxPick,
          popupCardPositiveBtn, popupCardTitle, rbMemberCount0, rbMemberCount1, rbMemberCount2,
          rbMemberCount3, rbMemberCountLine0, rbMemberCountLine1, rbMemberCountLine2,
          rbMemberCountLine3, rbMemberCountLine4);
    }
    // getResourceName yields a package:id/entry string for the failed id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
