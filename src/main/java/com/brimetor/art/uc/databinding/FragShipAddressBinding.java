/*
 * Binds the views of the frag_ship_address layout to typed final fields, so callers reach the
 * address form without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by id, casts it to its declared type and passes
 * them all to the constructor. The instance only holds references and does no work after
 * construction. A child missing from the tree makes bind throw instead of returning a partly
 * filled binding.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.widget.selector.view.SelectShapeTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragShipAddressBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object here and in rootLayout, so the two
   * fields hold one object when built through bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectShapeTextView shapeButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final AppCompatEditText detailInput;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final AppCompatEditText zipInput;

  @NonNull
  public final ConstraintLayout zipContainer;

  @NonNull
  public final TextView zipLabel;

  @NonNull
  public final ConstraintLayout tagContainer;

  @NonNull
  public final ImageView iconImage;

  /**
   * Not found by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Only copies references; no view is checked or looked up here, so a caller using the
   * constructor directly must supply views from one tree itself.
   */
  public FragShipAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectShapeTextView shapeButton, @NonNull TextView headerText,
      @NonNull ConstraintLayout formContainer, @NonNull AppCompatEditText nameInput,
      @NonNull ConstraintLayout phoneContainer, @NonNull TextView phoneLabel,
      @NonNull TextView regionText, @NonNull AppCompatEditText detailInput,
      @NonNull ConstraintLayout footerContainer, @NonNull TextView tagText,
      @NonNull AppCompatEditText zipInput, @NonNull ConstraintLayout zipContainer,
      @NonNull TextView zipLabel, @NonNull ConstraintLayout tagContainer,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.shapeButton = shapeButton;
    this.headerText = headerText;
    this.formContainer = formContainer;
    this.nameInput = nameInput;
    this.phoneContainer = phoneContainer;
    this.phoneLabel = phoneLabel;
    this.regionText = regionText;
    this.detailInput = detailInput;
    this.footerContainer = footerContainer;
    this.tagText = tagText;
    this.zipInput = zipInput;
    this.zipContainer = zipContainer;
    this.zipLabel = zipLabel;
    this.tagContainer = tagContainer;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShipAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater reads no layout params for the root element, so the root's
    // own layout_width and layout_height are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.frag_ship_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static FragShipAddressBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id, so when a break leaves the block, id holds the id of the
      // view not found; if only regionText is absent, the first six lookups succeed and id ends as
      // R.id.regionText.
      id = R.id.shapeButton;
      // findChildViewById searches the children of rootView and below, not rootView itself; a view
      // found under this id but of another type makes the cast throw ClassCastException instead of
      // reaching the missing-view path.
      SelectShapeTextView shapeButton = (SelectShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      ConstraintLayout phoneContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.regionText;
      TextView regionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.detailInput;
      AppCompatEditText detailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (detailInput == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      ConstraintLayout footerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.zipInput;
      AppCompatEditText zipInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.zipContainer;
      ConstraintLayout zipContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (zipContainer == null) {
        break missingId;
      }

      id = R.id.zipLabel;
      TextView zipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zipLabel == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      ConstraintLayout tagContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; because this runs after the iconImage check, a
      // root that is not a ConstraintLayout throws ClassCastException only when all fifteen
      // earlier lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootView and rootLayout with the same object.
      return new FragShipAddressBinding(rootLayout, shapeButton, headerText, formContainer,
          nameInput, phoneContainer, phoneLabel, regionText, detailInput, footerContainer, tagText,
          zipInput, zipContainer, zipLabel, tagContainer, iconImage, rootLayout, footerText);
    }
    // getResourceName yields the package:type/entry form, so a missing footerText gives a message
    // ending in id/footerText after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
