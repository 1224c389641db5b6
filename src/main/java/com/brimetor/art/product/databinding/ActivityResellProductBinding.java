/*
 * Binds the activity_resell_product layout to a ConstraintLayout root and nine typed views,
 * following the same path as the other bindings here. The inflate overloads build the tree and
 * pass it to bind. bind checks the nine ids in a fixed order and either builds the object or
 * throws, naming the first id not found. The only difference from ActivityResellPelnoVelBinding is
 * the layout resource it inflates.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;


/**
 * Binding for the resell product layout. It uses the same ids and view types as
 * ActivityResellPelnoVelBinding, so a change to one layout's ids is not reflected in the other.
 */
public final class ActivityResellProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from action_button. Every field is final and set only through the constructor.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IRecyclerView recyclerView;

  /**
   * Found through title_bar, so the layout must declare that id as a Toolbar or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from title_bar_image. titleText below comes from title_bar_text.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from divider3. The field name carries no number, but the id does.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the ten references as given. bind is what ensures none of them is null.
   */
  public ActivityResellProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull RoundedImageView coverImage,
      @NonNull NestedScrollView scrollView, @NonNull IRecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.coverImage = coverImage;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResellProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_* attributes are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads activity_resell_product. This one resource id is the only thing that separates this
    // inflate from the one in ActivityResellPelnoVelBinding.
    View root = inflater.inflate(R.layout.activity_resell_product, parent, false);
    // Adds the root as the parent's last child. This path needs a parent to be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout. The cast at the end fails with ClassCastException for
   * any other type, after all nine lookups have passed.
   */
  @NonNull
  public static ActivityResellProductBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so that when the block is left, id names the view that
      // was missing.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A title_bar view of a type other than Toolbar fails here with ClassCastException, not with
      // the missing-view message.
      id = R.id.title_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_bar_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_bar_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The final lookup. Once it succeeds, all nine views are present.
      id = R.id.divider3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new ActivityResellProductBinding((ConstraintLayout) rootView, actionButton, coverImage,
          scrollView, recyclerView, toolbar, imageView, titleText, subtitleText, divider);
    }
    // Turns the failing id into its full "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
