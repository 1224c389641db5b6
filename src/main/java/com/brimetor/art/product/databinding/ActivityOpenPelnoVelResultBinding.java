/*
 * Gives typed access to the views of the activity_open_blind_box_result layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate that layout and pass its root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * eighteen child ids in a fixed order, then either builds the instance through the constructor or
 * throws, naming the first id it could not find. Every field is final and set once, so an instance
 * stays tied to the one view tree it was built from.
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

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityOpenPelnoVelResultBinding implements ViewBinding {
  /**
   * The layout's top-level view: the same object bind received, cast to LinearLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a plain view: this is a nested binding built from the child with id list_goods, so that
   * sub-tree's views are reached through its own fields.
   */
  @NonNull
  public final ViewPelnoVelOpenListV2Binding listGoods;

  @NonNull
  public final IRecyclerView listview;

  @NonNull
  public final LinearLayout logistics1;

  @NonNull
  public final LinearLayout logistics2;

  @NonNull
  public final LinearLayout logistics3;

  @NonNull
  public final LinearLayout logistics4;

  @NonNull
  public final LinearLayout logistics5;

  @NonNull
  public final RelativeLayout mainInfo;

  /**
   * Filled from the view with id title_bar, whose id does not follow this field's name.
   */
  @NonNull
  public final TopTitleBarView openPelnoVelResultTitlebar;

  @NonNull
  public final TextView procedure1Des;

  @NonNull
  public final TextView procedure2Des;

  @NonNull
  public final TextView procedure3Des;

  @NonNull
  public final TextView procedure4Des;

  @NonNull
  public final TextView procedure5Des;

  @NonNull
  public final TextView procedure6Des;

  @NonNull
  public final TextView procedure7Des;

  @NonNull
  public final TextView procedure8Des;

  /**
   * Filled from the view with id view_line.
   */
  @NonNull
  public final View processLine;

  public ActivityOpenPelnoVelResultBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPelnoVelOpenListV2Binding listGoods, @NonNull IRecyclerView listview,
      @NonNull LinearLayout logistics1, @NonNull LinearLayout logistics2,
      @NonNull LinearLayout logistics3, @NonNull LinearLayout logistics4,
      @NonNull LinearLayout logistics5, @NonNull RelativeLayout mainInfo,
      @NonNull TopTitleBarView openPelnoVelResultTitlebar, @NonNull TextView procedure1Des,
      @NonNull TextView procedure2Des, @NonNull TextView procedure3Des,
      @NonNull TextView procedure4Des, @NonNull TextView procedure5Des,
      @NonNull TextView procedure6Des, @NonNull TextView procedure7Des,
      @NonNull TextView procedure8Des, @NonNull View processLine) {
    this.rootView = rootView;
    this.listGoods = listGoods;
    this.listview = listview;
    this.logistics1 = logistics1;
    this.logistics2 = logistics2;
    this.logistics3 = logistics3;
    this.logistics4 = logistics4;
    this.logistics5 = logistics5;
    this.mainInfo = mainInfo;
    this.openPelnoVelResultTitlebar = openPelnoVelResultTitlebar;
    this.procedure1Des = procedure1Des;
    this.procedure2Des = procedure2Des;
    this.procedure3Des = procedure3Des;
    this.procedure4Des = procedure4Des;
    this.procedure5Des = procedure5Des;
    this.procedure6Des = procedure6Des;
    this.procedure7Des = procedure7Des;
    this.procedure8Des = procedure8Des;
    this.processLine = processLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the returned root starts
   * out detached.
   */
  @NonNull
  public static ActivityOpenPelnoVelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPelnoVelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the inflater then uses parent only to
    // build layout params and returns the layout root itself, which bind needs, whereas passing
    // true would make it return parent.
    View root = inflater.inflate(R.layout.activity_open_blind_box_result, parent, false);
    // Attaching by hand gives the same tree as inflating attached; with attachToParent true, a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a required view is missing, the exception comes
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPelnoVelResultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws if one of them is missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // just tried, which is how the message names the exact missing view.
    missingId: {
      id = R.id.list_goods;
      View listGoods = ViewBindings.findChildViewById(rootView, id);
      if (listGoods == null) {
        break missingId;
      }
      // The nested binding is created at once, so its bind call runs before the listview lookup
      // and the other lookups below.
      ViewPelnoVelOpenListV2Binding binding_listGoods = ViewPelnoVelOpenListV2Binding.bind(listGoods);

      id = R.id.listview;
      // The cast is not checked against the layout: a view of another type under this id throws
      // ClassCastException instead of taking the missing-id path.
      IRecyclerView listview = (IRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.logistics1;
      LinearLayout logistics1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logistics1 == null) {
        break missingId;
      }

      id = R.id.logistics2;
      LinearLayout logistics2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logistics2 == null) {
        break missingId;
      }

      id = R.id.logistics3;
      LinearLayout logistics3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logistics3 == null) {
        break missingId;
      }

      id = R.id.logistics4;
      LinearLayout logistics4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logistics4 == null) {
        break missingId;
      }

      id = R.id.logistics5;
      LinearLayout logistics5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logistics5 == null) {
        break missingId;
      }

      id = R.id.main_info;
      RelativeLayout mainInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopTitleBarView openPelnoVelResultTitlebar = (TopTitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (openPelnoVelResultTitlebar == null) {
        break missingId;
      }

      id = R.id.procedure1_des;
      TextView procedure1Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure1Des == null) {
        break missingId;
      }

      id = R.id.procedure2_des;
      TextView procedure2Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure2Des == null) {
        break missingId;
      }

      id = R.id.procedure3_des;
      TextView procedure3Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure3Des == null) {
        break missingId;
      }

      id = R.id.procedure4_des;
      TextView procedure4Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure4Des == null) {
        break missingId;
      }

      id = R.id.procedure5_des;
      TextView procedure5Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure5Des == null) {
        break missingId;
      }

      id = R.id.procedure6_des;
      TextView procedure6Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure6Des == null) {
        break missingId;
      }

      id = R.id.procedure7_des;
      TextView procedure7Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure7Des == null) {
        break missingId;
      }

      id = R.id.procedure8_des;
      TextView procedure8Des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (procedure8Des == null) {
        break missingId;
      }

      id = R.id.view_line;
      View processLine = ViewBindings.findChildViewById(rootView, id);
      if (processLine == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityOpenPelnoVelResultBinding((LinearLayout) rootView, binding_listGoods,
          listview, logistics1, logistics2, logistics3, logistics4, logistics5, mainInfo,
          openPelnoVelResultTitlebar, procedure1Des, procedure2Des, procedure3Des, procedure4Des,
          procedure5Des, procedure6Des, procedure7Des, procedure8Des, processLine);
    }
    // Reached only through a break. Example: if logistics3 is absent, the lookups for list_goods
    // through logistics2 succeed, id equals R.id.logistics3 at the break, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
