/*
 * Binds the mute_time_picker layout, whose LinearLayout root holds a close icon, a positive
 * button, a title, seven radio buttons and a radio group, and exposes each child as a final public
 * field. Both inflate overloads end in bind, and callers can also call bind on a view they
 * inflated themselves. bind looks up every child by id before the private constructor stores any
 * of them, so a binding never holds a null view. Instances share no state, and each one only
 * refers to views under its own root.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Lets callers reach the layout's views through fields instead of repeated findViewById calls;
 * every field is set once in the constructor and never reassigned.
 */
public final class MuteTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button popupCardPositiveBtn;

  @NonNull
  public final TextView popupCardTitle;

  /**
   * rbMute0 to rbMute6 are seven separate RadioButton fields, and nothing here ties any of them to
   * a duration, so what each option means comes from the layout and its callers.
   */
  @NonNull
  public final RadioButton rbMute0;

  @NonNull
  public final RadioButton rbMute1;

  @NonNull
  public final RadioButton rbMute2;

  @NonNull
  public final RadioButton rbMute3;

  @NonNull
  public final RadioButton rbMute4;

  @NonNull
  public final RadioButton rbMute5;

  @NonNull
  public final RadioButton rbMute6;

  /**
   * bind checks the group after all seven buttons, so in a layout missing both a button and the
   * group, the error names the button.
   */
  @NonNull
  public final RadioGroup rgMutePick;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private MuteTimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull Button popupCardPositiveBtn, @NonNull TextView popupCardTitle,
      @NonNull RadioButton rbMute0, @NonNull RadioButton rbMute1, @NonNull RadioButton rbMute2,
      @NonNull RadioButton rbMute3, @NonNull RadioButton rbMute4, @NonNull RadioButton rbMute5,
      @NonNull RadioButton rbMute6, @NonNull RadioGroup rgMutePick) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.popupCardPositiveBtn = popupCardPositiveBtn;
    this.popupCardTitle = popupCardTitle;
    this.rbMute0 = rbMute0;
    this.rbMute1 = rbMute1;
    this.rbMute2 = rbMute2;
    this.rbMute3 = rbMute3;
    this.rbMute4 = rbMute4;
    this.rbMute5 = rbMute5;
    this.rbMute6 = rbMute6;
    this.rgMutePick = rgMutePick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuteTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuteTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done by the
    // explicit addView below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.mute_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuteTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so at a break it still names the view that failed. For
    // example, if rb_mute_3 is absent, the block exits with id = R.id.rb_mute_3, and the four
    // views found before it are dropped.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      id = R.id.rb_mute_0;
      RadioButton rbMute0 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute0 == null) {
        break missingId;
      }

      id = R.id.rb_mute_1;
      RadioButton rbMute1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute1 == null) {
        break missingId;
      }

      id = R.id.rb_mute_2;
      RadioButton rbMute2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute2 == null) {
        break missingId;
      }

      id = R.id.rb_mute_3;
      RadioButton rbMute3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute3 == null) {
        break missingId;
      }

      id = R.id.rb_mute_4;
      RadioButton rbMute4 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute4 == null) {
        break missingId;
      }

      id = R.id.rb_mute_5;
      RadioButton rbMute5 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute5 == null) {
        break missingId;
      }

      id = R.id.rb_mute_6;
      RadioButton rbMute6 = ViewBindings.findChildViewById(rootView, id);
      if (rbMute6 == null) {
        break missingId;
      }

      id = R.id.rg_mute_pick;
      RadioGroup rgMutePick = ViewBindings.findChildViewById(rootView, id);
      if (rgMutePick == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view that has
      // all the ids still throws ClassCastException here.
      return new MuteTimePickerBinding((LinearLayout) rootView, closeBtn, popupCardPositiveBtn,
          popupCardTitle, rbMute0, rbMute1, rbMute2, rbMute3, rbMute4, rbMute5, rbMute6, rgMutePick);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with its name, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
