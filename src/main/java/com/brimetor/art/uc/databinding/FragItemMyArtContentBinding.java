/*
 * Binds one cell of the frag_item_my_art_content layout. inflate builds the view tree and
 * optionally adds it to a parent, then bind resolves twenty-four child views by id into final
 * fields. The lookups run in a fixed order and stop at the first missing view, whose resource name
 * goes into a NullPointerException, so a cell is either fully bound or not built at all. getRoot
 * returns the FrameLayout root for the host to attach.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import art.i8.slhn.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one my-art grid cell (frag_item_my_art_content) and its empower icon chip and
 * list.
 */
public final class FragItemMyArtContentBinding implements ViewBinding {
  /**
   * bind casts the given root view to FrameLayout, so the layout root must be one.
   */
  public final FrameLayout rootView;

  public final ConstraintLayout artContentCl;

  public final FrameLayout artContentThumbBox;

  public final ImageView artContentBottomBg;

  public final ImageView artContentThumb;

  public final ImageView artContentStar;

  public final ImageView artContentRarity;

  public final TextView artContentPelnoVelTag;

  public final TextView artContentInActivities;

  public final TextView artContentName;

  public final LinearLayout artContentAuthorRow;

  public final ImageView artContentAuthorAvatar;

  public final TextView artContentAuthorName;

  public final TextView artContentCount;

  public final LinearLayout artContentBottomRow;

  public final TextView artContentNumber;

  public final TextView artContentPrice;

  public final ImageView artContentLike;

  public final ImageView artContentMore;

  public final ConstraintLayout myContentItemEmpowerCl;

  public final ImageView myContentItemEmpowerIcon;

  public final ImageView myContentItemEmpowerMore;

  public final ConstraintLayout myContentItemEmpowerListCl;

  /**
   * The binding sets no adapter or layout manager on this nested list; the code using the binding
   * must supply both before it shows items.
   */
  public final RecyclerView myContentItemEmpowerList;

  public final ImageView myContentItemEmpowerListClose;

  /**
   * Stores the views as given without checks; bind is the path that guarantees none is null.
   */
  public FragItemMyArtContentBinding(FrameLayout rootView, ConstraintLayout artContentCl,
      FrameLayout artContentThumbBox, ImageView artContentBottomBg, ImageView artContentThumb,
      ImageView artContentStar, ImageView artContentRarity, TextView artContentPelnoVelTag, TextView
      artContentInActivities, TextView artContentName, LinearLayout artContentAuthorRow, ImageView
      artContentAuthorAvatar, TextView artContentAuthorName, TextView artContentCount, LinearLayout
      artContentBottomRow, TextView artContentNumber, TextView artContentPrice, ImageView
      artContentLike, ImageView artContentMore, ConstraintLayout myContentItemEmpowerCl, ImageView
      myContentItemEmpowerIcon, ImageView myContentItemEmpowerMore, ConstraintLayout
      myContentItemEmpowerListCl, RecyclerView myContentItemEmpowerList, ImageView
      myContentItemEmpowerListClose) {
    this.rootView = rootView;
    this.artContentCl = artContentCl;
    this.artContentThumbBox = artContentThumbBox;
    this.artContentBottomBg = artContentBottomBg;
    this.artContentThumb = artContentThumb;
    this.artContentStar = artContentStar;
    this.artContentRarity = artContentRarity;
    this.artContentPelnoVelTag = artContentPelnoVelTag;
    this.artContentInActivities = artContentInActivities;
    this.artContentName = artContentName;
    this.artContentAuthorRow = artContentAuthorRow;
    this.artContentAuthorAvatar = artContentAuthorAvatar;
    this.artContentAuthorName = artContentAuthorName;
    this.artContentCount = artContentCount;
    this.artContentBottomRow = artContentBottomRow;
    this.artContentNumber = artContentNumber;
    this.artContentPrice = artContentPrice;
    this.artContentLike = artContentLike;
    this.artContentMore = artContentMore;
    this.myContentItemEmpowerCl = myContentItemEmpowerCl;
    this.myContentItemEmpowerIcon = myContentItemEmpowerIcon;
    this.myContentItemEmpowerMore = myContentItemEmpowerMore;
    this.myContentItemEmpowerListCl = myContentItemEmpowerListCl;
    this.myContentItemEmpowerList = myContentItemEmpowerList;
    this.myContentItemEmpowerListClose = myContentItemEmpowerListClose;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout params on the root are not resolved against any parent.
   */
  public static FragItemMyArtContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragItemMyArtContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.frag_item_my_art_content, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole subtree under rootView; when several views are missing, the order below
   * decides that the first one is reported.
   */
  public static FragItemMyArtContentBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so it names the view being checked whenever the block
      // is left.
      id = R.id.artContentCl;
      ConstraintLayout artContentCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (artContentCl == null) {
        break missingId;
      }

      id = R.id.artContentThumbBox;
      FrameLayout artContentThumbBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (artContentThumbBox == null) {
        break missingId;
      }

      id = R.id.artContentBottomBg;
      ImageView artContentBottomBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentBottomBg == null) {
        break missingId;
      }

      id = R.id.artContentThumb;
      ImageView artContentThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentThumb == null) {
        break missingId;
      }

      id = R.id.artContentStar;
      ImageView artContentStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentStar == null) {
        break missingId;
      }

      id = R.id.artContentRarity;
      ImageView artContentRarity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentRarity == null) {
        break missingId;
      }

      id = R.id.artContentPelnoVelTag;
      TextView artContentPelnoVelTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentPelnoVelTag == null) {
        break missingId;
      }

      id = R.id.artContentInActivities;
      TextView artContentInActivities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentInActivities == null) {
        break missingId;
      }

      id = R.id.artContentName;
      TextView artContentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentName == null) {
        break missingId;
      }

      id = R.id.artContentAuthorRow;
      LinearLayout artContentAuthorRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (artContentAuthorRow == null) {
        break missingId;
      }

      id = R.id.artContentAuthorAvatar;
      ImageView artContentAuthorAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.artContentAuthorName;
      TextView artContentAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentAuthorName == null) {
        break missingId;
      }

      id = R.id.artContentCount;
      TextView artContentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentCount == null) {
        break missingId;
      }

      id = R.id.artContentBottomRow;
      LinearLayout artContentBottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (artContentBottomRow == null) {
        break missingId;
      }

      id = R.id.artContentNumber;
      TextView artContentNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentNumber == null) {
        break missingId;
      }

      id = R.id.artContentPrice;
      TextView artContentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artContentPrice == null) {
        break missingId;
      }

      id = R.id.artContentLike;
      ImageView artContentLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentLike == null) {
        break missingId;
      }

      id = R.id.artContentMore;
      ImageView artContentMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artContentMore == null) {
        break missingId;
      }

      // The empower views below are required like the rest, so a layout lacking them fails here
      // even when every art content view exists.
      id = R.id.myContentItemEmpowerCl;
      ConstraintLayout myContentItemEmpowerCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myContentItemEmpowerCl == null) {
        break missingId;
      }

      id = R.id.myContentItemEmpowerIcon;
      ImageView myContentItemEmpowerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myContentItemEmpowerIcon == null) {
        break missingId;
      }

      id = R.id.myContentItemEmpowerMore;
      ImageView myContentItemEmpowerMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myContentItemEmpowerMore == null) {
        break missingId;
      }

      id = R.id.myContentItemEmpowerListCl;
      ConstraintLayout myContentItemEmpowerListCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myContentItemEmpowerListCl == null) {
        break missingId;
      }

      // The cast assumes this id is a RecyclerView; a view of another type throws
      // ClassCastException instead of the missing-view error.
      id = R.id.myContentItemEmpowerList;
      RecyclerView myContentItemEmpowerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myContentItemEmpowerList == null) {
        break missingId;
      }

      id = R.id.myContentItemEmpowerListClose;
      ImageView myContentItemEmpowerListClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myContentItemEmpowerListClose == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the arguments follow the order of the
      // fields.
      return new FragItemMyArtContentBinding((FrameLayout) rootView, artContentCl,
          artContentThumbBox, artContentBottomBg, artContentThumb, artContentStar, artContentRarity,
          artContentPelnoVelTag, artContentInActivities, artContentName, artContentAuthorRow,
          artContentAuthorAvatar, artContentAuthorName, artContentCount, artContentBottomRow,
          artContentNumber, artContentPrice, artContentLike, artContentMore, myContentItemEmpowerCl,
          myContentItemEmpowerIcon, myContentItemEmpowerMore, myContentItemEmpowerListCl,
          myContentItemEmpowerList, myContentItemEmpowerListClose);
    }
    // id still holds the failed lookup; getResourceName gives its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
