/*
 * Binds the product operation bottom panel: a LinearLayout root with a button, left and right
 * panels, a price layout and three text views, all resolved in one pass by bind. Callers either
 * inflate the layout, which then delegates to bind, or bind an existing view. Afterwards they use
 * the final fields directly, and no lookup happens again after construction.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewProductOprateBottomPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button button;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final RelativeLayout priceLayout;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public ViewProductOprateBottomPanelBinding(LinearLayout rootView, Button button,
      LinearLayout leftPanel, LinearLayout rightPanel, RelativeLayout priceLayout,
      TextView textFirst, TextView textSecond, TextView textThird) {
    this.rootView = rootView;
    this.button = button;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.priceLayout = priceLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewProductOprateBottomPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewProductOprateBottomPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params. attachToParent true then
    // adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_oprate_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProductOprateBottomPanelBinding bind(View rootView) {
    int id;
    // Seven lookups run in field order, from button through text_third. The first one that returns
    // null leaves the block with id naming that view, so a layout missing several views reports
    // only the earliest one.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // These two ids are written in camel case (leftPanel, rightPanel), unlike the snake-case ids
      // around them, so the names in the layout must match them exactly.
      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewProductOprateBottomPanelBinding((LinearLayout) rootView, button, leftPanel,
          rightPanel, priceLayout, textFirst, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
