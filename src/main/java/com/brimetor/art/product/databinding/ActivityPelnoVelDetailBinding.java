/*
 * Holds typed references to the thirty child views of the activity_pelno_vel_detail layout beneath
 * a FrameLayout root. Inflation goes through inflate, which hands the new tree to bind. bind
 * resolves the thirty children by id in a fixed order, then casts the top view and passes all
 * thirty-one views to the constructor in that same order. The first child not found ends binding
 * with a NullPointerException carrying its resource name, so no half-filled instance is returned.
 * Adding a view to the layout means adding a field, a constructor parameter and a lookup, kept in
 * matching positions.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.widgets.product.ArtDetailBottomView;
import com.brimetor.art.product.widgets.product.ArtDetailTopView;


public final class ActivityPelnoVelDetailBinding implements ViewBinding {
  /**
   * Top of the tree, taken from the view given to bind rather than looked up, so the layout's
   * outer element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * bottomView and topView have custom widget types; the layout must declare these classes or
   * subclasses under their ids, or binding fails on the cast.
   */
  @NonNull
  public final ArtDetailBottomView bottomView;

  @NonNull
  public final ArtDetailTopView topView;

  /**
   * Several ConstraintLayout fields share one type, as do the many TextView fields below; only the
   * id used in bind tells them apart.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * backButton and cartIcon are typed AppCompatImageView, narrower than the plain ImageView
   * fields, so their layout elements must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * Typed as IRecyclerView, so the element under R.id.recyclerView must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as plain View, so any view class under R.id.divider binds; callers get only View methods
   * without a further cast.
   */
  @NonNull
  public final View divider;

  /**
   * Stores all thirty-one views unchecked. Parameters of the same type can be swapped without a
   * compile error, so the argument order in bind must follow this list exactly.
   */
  public ActivityPelnoVelDetailBinding(@NonNull FrameLayout root,
      @NonNull ArtDetailBottomView bottomView, @NonNull ArtDetailTopView topView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout actionLayout,
      @NonNull LinearLayout optionsLayout, @NonNull AppCompatImageView backButton,
      @NonNull ImageView shareImage, @NonNull ImageView collectImage,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView cartIcon,
      @NonNull ConstraintLayout bannerLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull IRecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull ImageView coverImage, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView priceText, @NonNull TextView originalPriceText, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull TextView countText,
      @NonNull TextView timeText, @NonNull TextView descText, @NonNull TextView ruleText,
      @NonNull TextView tipText, @NonNull TextView actionText, @NonNull View divider) {
    this.root = root;
    this.bottomView = bottomView;
    this.topView = topView;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.actionLayout = actionLayout;
    this.optionsLayout = optionsLayout;
    this.backButton = backButton;
    this.shareImage = shareImage;
    this.collectImage = collectImage;
    this.scrollView = scrollView;
    this.cartIcon = cartIcon;
    this.bannerLayout = bannerLayout;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.detailLayout = detailLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.countText = countText;
    this.timeText = timeText;
    this.descText = descText;
    this.ruleText = ruleText;
    this.tipText = tipText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPelnoVelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root lacks parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelnoVelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when requested, and
    // requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pelno_vel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelnoVelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Every lookup writes id before searching, so on break id holds exactly the view that was
    // absent. With thirty lookups only the first gap is reported, and supplying it may reveal the
    // next.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById walks the descendants of rootView for a matching id and returns null
      // when none matches; the cast to ArtDetailBottomView happens on this assignment.
      ArtDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.topView;
      ArtDetailTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.collectImage;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      AppCompatImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ruleText;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up last, so when several views are absent it is reported only if every
      // earlier lookup succeeded.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list, and the cast needs the top
      // element to be a FrameLayout.
      return new ActivityPelnoVelDetailBinding((FrameLayout) rootView, bottomView, topView,
          headerLayout, infoLayout, priceLayout, actionLayout, optionsLayout, backButton,
          shareImage, collectImage, scrollView, cartIcon, bannerLayout, overlayLayout, recyclerView,
          titleText, coverImage, detailLayout, priceText, originalPriceText, nameText, subtitleText,
          statusText, countText, timeText, descText, ruleText, tipText, actionText, divider);
    }
    // Resolves the integer id to its full resource name, one ending in id/divider for example, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
