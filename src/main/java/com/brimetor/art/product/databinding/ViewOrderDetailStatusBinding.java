/*
 * Holds typed references to the order status header views so callers can set the icon, title, time
 * and status text without repeated lookups. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or they call bind directly on a view already inflated from
 * that layout. bind resolves all five children once, and the final fields then stay fixed for the
 * life of the object.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewOrderDetailStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView statusIcon;

  public final LinearLayout statusLayout;

  public final TextView titleText;

  public final TextView timeText;

  public final TextView statusText;

  public ViewOrderDetailStatusBinding(ConstraintLayout rootView,
      ImageView statusIcon,
      LinearLayout statusLayout,
      TextView titleText,
      TextView timeText,
      TextView statusText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewOrderDetailStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderDetailStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params, while
    // attachment is left to the explicit addView below. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_order_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderDetailStatusBinding bind(View rootView) {
    int id;
    // The labeled block exits on the first lookup that returns null. id still holds that lookup's
    // value, so the exception names the first missing view in the order status_icon,
    // status_layout, title_text, time_text, status_text.
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view exception.
      return new ViewOrderDetailStatusBinding((ConstraintLayout) rootView, statusIcon,
          statusLayout, titleText, timeText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
