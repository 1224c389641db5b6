/*
 * Binds the item_resell_album_list layout: the inflate methods create the view tree and hand its
 * root to bind. bind resolves each required child by id in a fixed order and builds the binding
 * only when all of them exist. The ConstraintLayout root is stored twice, as rootView and as
 * constraintLayout3. Several children are found through shared ids such as common_image_1,
 * common_linear and common_text_2 rather than album ids. A missing id stops the search at that
 * point and is reported by name in a NullPointerException.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetor.art.base.widgets.ShadowLayout;
import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;
import com.brimetor.widget.selector.view.SelectShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemResellAlbumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * image1 and image2 come from album_image_1 and album_image_2.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  /**
   * Found by R.id.common_image_1 and declared as the app's RoundedImageView, so the view under
   * that id must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView roundedImage;

  /**
   * Found by the shared id common_image_2.
   */
  @NonNull
  public final AppCompatImageView image3;

  /**
   * relativeLayout1 comes from album_relative_1, relativeLayout2 from common_relative_1,
   * relativeLayout3 from album_relative_3 and relativeLayout4 from common_relative_2.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * linearLayout1 uses the shared id common_linear; linearLayout2 uses album_linear_2.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * constraintLayout1 and constraintLayout2 are child layouts found by album_constraint_1 and
   * album_constraint_2, unlike constraintLayout3, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatImageView image4;

  /**
   * Found by R.id.album_recycler; this class sets nothing on it beyond holding the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Not found by id: bind stores the root cast to ConstraintLayout here, so this is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * text1 to text4 and text6 map to the matching album_text ids; text5 comes from common_text_2.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Found by R.id.album_select_text and typed as SelectShapeTextView, so a plain TextView under
   * that id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SelectShapeTextView selectShapeText;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * Stores the given views without checking them; bind is the path that resolves them from one
   * tree and ensures none is null.
   */
  public ItemResellAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull RoundedImageView roundedImage, @NonNull AppCompatImageView image3,
      @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout linearLayout1,
      @NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatImageView image4,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatImageView image5, @NonNull AppCompatImageView image6,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayout linearLayout2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull SelectShapeTextView selectShapeText, @NonNull TextView text5,
      @NonNull TextView text6) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.roundedImage = roundedImage;
    this.image3 = image3;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout1 = constraintLayout1;
    this.image4 = image4;
    this.recyclerView = recyclerView;
    this.constraintLayout2 = constraintLayout2;
    this.image5 = image5;
    this.image6 = image6;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.constraintLayout3 = constraintLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.shadowLayout = shadowLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.linearLayout2 = linearLayout2;
    this.text3 = text3;
    this.text4 = text4;
    this.selectShapeText = selectShapeText;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ItemResellAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResellAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root, which bind must receive.
    // With true it would return the parent, and the search and cast would run on the wrong view.
    View root = inflater.inflate(R.layout.item_resell_album_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in the order listed and returns a binding once all
   * are found. ViewBindings.findChildViewById gives null for an absent id, and that null exits the
   * labelled block.
   */
  @NonNull
  public static ItemResellAlbumListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so the break leaves the failing id behind. Worked
    // trace: if album_image_1 and album_image_2 are present but common_image_1 is absent, id holds
    // R.id.common_image_1 and the exception names it.
    missingId: {
      id = R.id.album_image_1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.album_image_2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.common_image_1;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.common_image_2;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.album_relative_1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.common_linear;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.album_constraint_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.album_image_4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.album_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.album_constraint_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.album_image_5;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.album_image_6;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.common_relative_1;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.album_relative_3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, and id is left unchanged. A root of another class
      // therefore throws ClassCastException, and only after the fourteen lookups before it have
      // succeeded.
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

      id = R.id.common_relative_2;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.album_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.album_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.album_linear_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.album_text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.album_text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.album_select_text;
      SelectShapeTextView selectShapeText = ViewBindings.findChildViewById(rootView, id);
      if (selectShapeText == null) {
        break missingId;
      }

      id = R.id.common_text_2;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.album_text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView receives the same cast root as
      // constraintLayout3.
      return new ItemResellAlbumListBinding((ConstraintLayout) rootView, image1, image2, roundedImage,
          image3, relativeLayout1, linearLayout1, constraintLayout1, image4, recyclerView,
          constraintLayout2, image5, image6, relativeLayout2, relativeLayout3, constraintLayout3,
          relativeLayout4, shadowLayout, text1, text2, linearLayout2, text3, text4, selectShapeText,
          text5, text6);
    }
    // getResourceName converts the numeric id into its resource name, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
