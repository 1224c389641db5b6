/*
 * Binds the dialog_environment_switch layout: eleven text inputs, a close image, a panel, a list,
 * a confirm label and a title label, under a ConstraintLayout root. inflate creates the tree and
 * hands its root to bind. bind runs sixteen lookups in a fixed order and builds the binding only
 * when every one succeeds. A missing view stops the lookups and raises an exception naming that
 * view's ID.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnvironmentSwitchBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the root it is given to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and the ten EditText fields after it are each filled from the edt_ ID with the same stem,
   * for example edt_base_port for basePortEdit.
   */
  @NonNull
  public final EditText basePortEdit;

  @NonNull
  public final EditText baseUrlEdit;

  @NonNull
  public final EditText downloadUrlEdit;

  @NonNull
  public final EditText filePortEdit;

  @NonNull
  public final EditText fileUrlEdit;

  @NonNull
  public final EditText gwPortEdit;

  @NonNull
  public final EditText gwUrlEdit;

  @NonNull
  public final EditText imageUrlEdit;

  @NonNull
  public final EditText publicPortEdit;

  @NonNull
  public final EditText publicUrlEdit;

  @NonNull
  public final EditText webUrlEdit;

  @NonNull
  public final ImageView closeImage;

  /**
   * Filled from rl_custom_host_panel. The view behind that ID must be a LinearLayout, since the
   * lookup result is cast to that type.
   */
  @NonNull
  public final LinearLayout customHostPanel;

  /**
   * Filled from rlv_menu_list and cast to IRecyclerView.
   */
  @NonNull
  public final IRecyclerView menuList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView envTitleText;

  /**
   * Eleven parameters share the type EditText. Their order must match the call in bind, because a
   * swap between two of them would compile and then put the wrong input behind each field.
   */
  public DialogEnvironmentSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText basePortEdit, @NonNull EditText baseUrlEdit,
      @NonNull EditText downloadUrlEdit, @NonNull EditText filePortEdit,
      @NonNull EditText fileUrlEdit, @NonNull EditText gwPortEdit, @NonNull EditText gwUrlEdit,
      @NonNull EditText imageUrlEdit, @NonNull EditText publicPortEdit,
      @NonNull EditText publicUrlEdit, @NonNull EditText webUrlEdit, @NonNull ImageView closeImage,
      @NonNull LinearLayout customHostPanel, @NonNull IRecyclerView menuList,
      @NonNull TextView confirmText, @NonNull TextView envTitleText) {
    this.rootView = rootView;
    this.basePortEdit = basePortEdit;
    this.baseUrlEdit = baseUrlEdit;
    this.downloadUrlEdit = downloadUrlEdit;
    this.filePortEdit = filePortEdit;
    this.fileUrlEdit = fileUrlEdit;
    this.gwPortEdit = gwPortEdit;
    this.gwUrlEdit = gwUrlEdit;
    this.imageUrlEdit = imageUrlEdit;
    this.publicPortEdit = publicPortEdit;
    this.publicUrlEdit = publicUrlEdit;
    this.webUrlEdit = webUrlEdit;
    this.closeImage = closeImage;
    this.customHostPanel = customHostPanel;
    this.menuList = menuList;
    this.confirmText = confirmText;
    this.envTitleText = envTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog layout's own root, which bind requires. The
    // parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.dialog_environment_switch, parent, false);
    // True here needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvironmentSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, all eleven inputs first. For a layout lacking both edt_gw_url
      // and tv_confirm, only edt_gw_url is reported, and the lookups after it never run.
      id = R.id.edt_base_port;
      EditText basePortEdit = ViewBindings.findChildViewById(rootView, id);
      if (basePortEdit == null) {
        break missingId;
      }

      id = R.id.edt_base_url;
      EditText baseUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlEdit == null) {
        break missingId;
      }

      id = R.id.edt_download_url;
      EditText downloadUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (downloadUrlEdit == null) {
        break missingId;
      }

      id = R.id.edt_file_port;
      EditText filePortEdit = ViewBindings.findChildViewById(rootView, id);
      if (filePortEdit == null) {
        break missingId;
      }

      id = R.id.edt_file_url;
      EditText fileUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (fileUrlEdit == null) {
        break missingId;
      }

      id = R.id.edt_gw_port;
      EditText gwPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (gwPortEdit == null) {
        break missingId;
      }

      id = R.id.edt_gw_url;
      EditText gwUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (gwUrlEdit == null) {
        break missingId;
      }

      id = R.id.edt_image_url;
      EditText imageUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlEdit == null) {
        break missingId;
      }

      id = R.id.edt_public_port;
      EditText publicPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (publicPortEdit == null) {
        break missingId;
      }

      id = R.id.edt_public_url;
      EditText publicUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (publicUrlEdit == null) {
        break missingId;
      }

      id = R.id.edt_web_url;
      EditText webUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (webUrlEdit == null) {
        break missingId;
      }

      // The remaining lookups cover the close image, panel, list and the two labels, in that
      // order.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rl_custom_host_panel;
      LinearLayout customHostPanel = ViewBindings.findChildViewById(rootView, id);
      if (customHostPanel == null) {
        break missingId;
      }

      id = R.id.rlv_menu_list;
      IRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_env_title;
      TextView envTitleText = ViewBindings.findChildViewById(rootView, id);
      if (envTitleText == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found, so every argument is non-null.
      return new DialogEnvironmentSwitchBinding((ConstraintLayout) rootView, basePortEdit,
          baseUrlEdit, downloadUrlEdit, filePortEdit, fileUrlEdit, gwPortEdit, gwUrlEdit,
          imageUrlEdit, publicPortEdit, publicUrlEdit, webUrlEdit, closeImage, customHostPanel,
          menuList, confirmText, envTitleText);
    }
    // id still holds the ID whose lookup failed. getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
