/*
 * Binds the single required text view of the item_eveironment_menu_list layout, under a
 * ConstraintLayout root, to menuName. inflate inflates the layout, and bind looks up tv_menu_name
 * and throws a NullPointerException with that resource name if it is absent.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEveironmentMenuListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its id: bind fills it from R.id.tv_menu_name.
   */
  public final TextView menuName;

  public ItemEveironmentMenuListBinding(ConstraintLayout rootView,
      TextView menuName) {
    this.rootView = rootView;
    this.menuName = menuName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEveironmentMenuListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEveironmentMenuListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the layout's own root and not the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_eveironment_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEveironmentMenuListBinding bind(View rootView) {
    // A failed lookup leaves id at the missing view and breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.tv_menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new ItemEveironmentMenuListBinding((ConstraintLayout) rootView, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
