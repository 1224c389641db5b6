/*
 * View binding for dialog_confirm_resell2: an icon, three containers and ten text views under a
 * RelativeLayout root, all found by id. Field names are positional and differ from the ids.
 * layout1, layout2 and layout3 come from contentLayout, secondContentLayout and
 * relativeContentLayout. textView1 to textView10 come from secondText, thirdText, fourthText,
 * fifthText, sixthText, seventhText, eighthText, tenthText, twelfthText and thirteenthText.
 * layout3 is a RelativeLayout while the other two containers are LinearLayouts.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogConfirmResell2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  public DialogConfirmResell2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmResell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmResell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. The root is added to parent by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_resell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmResell2Binding bind(@NonNull View rootView) {
    // Fourteen lookups run in field order, each storing its id before searching, so the first
    // missing view ends the labeled block and is the one named in the exception.
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The id contentLayout fills the field layout1; code that reads this binding sees only the
      // positional field names.
      id = R.id.contentLayout;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.secondContentLayout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Found by id like the others; the declared RelativeLayout type has to match the layout, or
      // the assignment fails with ClassCastException.
      id = R.id.relativeContentLayout;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      // The text views start at secondText; the binding holds no firstText, ninthText or
      // eleventhText.
      id = R.id.secondText;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.eighthText;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The id numbering skips ninthText here and eleventhText below, so textView8 to textView10
      // are tenthText, twelfthText and thirteenthText.
      id = R.id.tenthText;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.twelfthText;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.thirteenthText;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only when all fourteen children exist; the root is cast to RelativeLayout and the
      // fields are passed in declaration order.
      return new DialogConfirmResell2Binding((RelativeLayout) rootView, iconImage, layout1, layout2,
          layout3, textView1, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, textView10);
    }
    // id still holds the last id tried. For example, a layout whose only missing view is
    // thirteenthText gets past the other thirteen lookups and fails naming thirteenthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
