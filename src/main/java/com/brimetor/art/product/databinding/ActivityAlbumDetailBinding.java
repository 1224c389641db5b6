/*
 * Holds typed references to the views that bind looks up in the activity_album_detail layout,
 * whose root must be a FrameLayout. inflate builds the view tree, optionally attaches it to a
 * parent, and hands the root to bind. bind searches for each id among the root's descendants in a
 * fixed order. It then either constructs the binding from all of them or throws, naming the first
 * id it could not find. Callers read the public final fields, or getRoot, which returns the same
 * root that was bound.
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

import com.brimetor.art.base.widgets.flodview.FoldFlowListView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.widgets.image.DiamondImageView;
import com.brimetor.art.product.widgets.product.ArtDetailBottomView;
import com.brimetor.art.product.widgets.product.ArtDetailTopView;
import com.brimetor.art.product.widgets.product.ArtShopInfoView;
import com.brimetor.widget.selector.view.SelectShapeConstraintLayout;
import com.brimetor.widget.selector.view.SelectShapeLinearLayout;


public final class ActivityAlbumDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout. It is the one field not found by a
     * findChildViewById lookup, because bind takes it as given.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Every field is final and set once in the constructor, so a binding always points at the
     * views of a single inflation. Showing a fresh layout needs a new binding.
     */
    @NonNull
    public final ArtShopInfoView shopInfoView;

    @NonNull
    public final ArtDetailBottomView detailBottomView;

    @NonNull
    public final ArtDetailTopView detailTopView;

    /**
     * The three SelectShapeConstraintLayout fields have distinct ids, and each has its own lookup
     * in bind. A layout that lacks only the third one still fails binding.
     */
    @NonNull
    public final SelectShapeConstraintLayout shapeLayoutFirst;

    @NonNull
    public final SelectShapeConstraintLayout shapeLayoutSecond;

    @NonNull
    public final SelectShapeConstraintLayout shapeLayoutThird;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Declared as the custom FoldFlowListView, so bind casts the found view to this class. A view
     * of another class under this id causes a ClassCastException instead of the missing-view
     * message.
     */
    @NonNull
    public final FoldFlowListView foldFlowListView;

    @NonNull
    public final SelectShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final LinearLayout infoLinearLayout;

    @NonNull
    public final LinearLayout priceLinearLayout;

    @NonNull
    public final FrameLayout imageFrameLayout;

    @NonNull
    public final LinearLayout tagLinearLayout;

    /**
     * backImageView, closeImageView and moreImageView are typed as AppCompatImageView, which is
     * narrower than ImageView. The layout must provide that class or a subclass under these three
     * ids for bind's casts to succeed.
     */
    @NonNull
    public final AppCompatImageView backImageView;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final ImageView shareImageView;

    @NonNull
    public final ImageView favoriteImageView;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final ImageView authImageView;

    /**
     * Typed as the custom DiamondImageView. As with the other custom classes, the cast in bind is
     * the only check that the layout holds this class.
     */
    @NonNull
    public final DiamondImageView diamondImageView;

    @NonNull
    public final ImageView badgeImageView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final LinearLayout buyLinearLayout;

    @NonNull
    public final LinearLayout sellLinearLayout;

    @NonNull
    public final LinearLayout detailLinearLayout;

    @NonNull
    public final LinearLayout bottomBarLinearLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatImageView moreImageView;

    @NonNull
    public final ConstraintLayout headerConstraintLayout;

    @NonNull
    public final RelativeLayout bannerRelativeLayout;

    /**
     * The only IRecyclerView in the binding. bind sets no adapter or layout manager on it; it just
     * stores the reference.
     */
    @NonNull
    public final IRecyclerView recyclerView;

    /**
     * Bound like every other view. bind changes no visibility, so showing this or the list is left
     * to the caller.
     */
    @NonNull
    public final RelativeLayout emptyRelativeLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView flagImageView;

    @NonNull
    public final ConstraintLayout footerConstraintLayout;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView valueTextView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView descTextView;

    @NonNull
    public final TextView noticeTextView;

    @NonNull
    public final TextView tipTextView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView originPriceTextView;

    @NonNull
    public final TextView sellerTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView tagTextView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final TextView levelTextView;

    @NonNull
    public final TextView amountTextView;

    @NonNull
    public final TextView feeTextView;

    @NonNull
    public final TextView totalTextView;

    /**
     * Typed as plain View, so bind stores it without a cast, and any view class under this id is
     * accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * Takes the root plus one argument per looked-up view, in the same order bind passes them.
     * Many parameters share a type, so a swapped argument would still compile. Adding a view means
     * updating the field list, this parameter list and the bind call together.
     */
    public ActivityAlbumDetailBinding(@NonNull FrameLayout rootView,
                                       @NonNull ArtShopInfoView shopInfoView,
                                       @NonNull ArtDetailBottomView detailBottomView,
                                       @NonNull ArtDetailTopView detailTopView,
                                       @NonNull SelectShapeConstraintLayout shapeLayoutFirst,
                                       @NonNull SelectShapeConstraintLayout shapeLayoutSecond,
                                       @NonNull SelectShapeConstraintLayout shapeLayoutThird,
                                       @NonNull ConstraintLayout constraintLayout,
                                       @NonNull FoldFlowListView foldFlowListView,
                                       @NonNull SelectShapeLinearLayout shapeLinearLayout,
                                       @NonNull LinearLayout infoLinearLayout,
                                       @NonNull LinearLayout priceLinearLayout,
                                       @NonNull FrameLayout imageFrameLayout,
                                       @NonNull LinearLayout tagLinearLayout,
                                       @NonNull AppCompatImageView backImageView,
                                       @NonNull ImageView coverImageView,
                                       @NonNull ImageView shareImageView,
                                       @NonNull ImageView favoriteImageView,
                                       @NonNull ImageView likeImageView,
                                       @NonNull ImageView authImageView,
                                       @NonNull DiamondImageView diamondImageView,
                                       @NonNull ImageView badgeImageView,
                                       @NonNull ImageView iconImageView,
                                       @NonNull ImageView arrowImageView,
                                       @NonNull LinearLayout buyLinearLayout,
                                       @NonNull LinearLayout sellLinearLayout,
                                       @NonNull LinearLayout detailLinearLayout,
                                       @NonNull LinearLayout bottomBarLinearLayout,
                                       @NonNull NestedScrollView scrollView,
                                       @NonNull AppCompatImageView closeImageView,
                                       @NonNull AppCompatImageView moreImageView,
                                       @NonNull ConstraintLayout headerConstraintLayout,
                                       @NonNull RelativeLayout bannerRelativeLayout,
                                       @NonNull IRecyclerView recyclerView,
                                       @NonNull RelativeLayout emptyRelativeLayout,
                                       @NonNull TextView nameTextView,
                                       @NonNull ImageView flagImageView,
                                       @NonNull ConstraintLayout footerConstraintLayout,
                                       @NonNull TextView headerTextView,
                                       @NonNull TextView subtitleTextView,
                                       @NonNull TextView valueTextView,
                                       @NonNull TextView timeTextView,
                                       @NonNull TextView countTextView,
                                       @NonNull TextView statusTextView,
                                       @NonNull TextView descTextView,
                                       @NonNull TextView noticeTextView,
                                       @NonNull TextView tipTextView,
                                       @NonNull TextView priceTextView,
                                       @NonNull TextView originPriceTextView,
                                       @NonNull TextView sellerTextView,
                                       @NonNull TextView dateTextView,
                                       @NonNull TextView tagTextView,
                                       @NonNull TextView addressTextView,
                                       @NonNull TextView levelTextView,
                                       @NonNull TextView amountTextView,
                                       @NonNull TextView feeTextView,
                                       @NonNull TextView totalTextView,
                                       @NonNull View dividerView) {
        // Assigns each parameter to the field of the same name without checks. The @NonNull marks
        // state what bind guarantees rather than enforcing it.
        this.rootView = rootView;
        this.shopInfoView = shopInfoView;
        this.detailBottomView = detailBottomView;
        this.detailTopView = detailTopView;
        this.shapeLayoutFirst = shapeLayoutFirst;
        this.shapeLayoutSecond = shapeLayoutSecond;
        this.shapeLayoutThird = shapeLayoutThird;
        this.constraintLayout = constraintLayout;
        this.foldFlowListView = foldFlowListView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.infoLinearLayout = infoLinearLayout;
        this.priceLinearLayout = priceLinearLayout;
        this.imageFrameLayout = imageFrameLayout;
        this.tagLinearLayout = tagLinearLayout;
        this.backImageView = backImageView;
        this.coverImageView = coverImageView;
        this.shareImageView = shareImageView;
        this.favoriteImageView = favoriteImageView;
        this.likeImageView = likeImageView;
        this.authImageView = authImageView;
        this.diamondImageView = diamondImageView;
        this.badgeImageView = badgeImageView;
        this.iconImageView = iconImageView;
        this.arrowImageView = arrowImageView;
        this.buyLinearLayout = buyLinearLayout;
        this.sellLinearLayout = sellLinearLayout;
        this.detailLinearLayout = detailLinearLayout;
        this.bottomBarLinearLayout = bottomBarLinearLayout;
        this.scrollView = scrollView;
        this.closeImageView = closeImageView;
        this.moreImageView = moreImageView;
        this.headerConstraintLayout = headerConstraintLayout;
        this.bannerRelativeLayout = bannerRelativeLayout;
        this.recyclerView = recyclerView;
        this.emptyRelativeLayout = emptyRelativeLayout;
        this.nameTextView = nameTextView;
        this.flagImageView = flagImageView;
        this.footerConstraintLayout = footerConstraintLayout;
        this.headerTextView = headerTextView;
        this.subtitleTextView = subtitleTextView;
        this.valueTextView = valueTextView;
        this.timeTextView = timeTextView;
        this.countTextView = countTextView;
        this.statusTextView = statusTextView;
        this.descTextView = descTextView;
        this.noticeTextView = noticeTextView;
        this.tipTextView = tipTextView;
        this.priceTextView = priceTextView;
        this.originPriceTextView = originPriceTextView;
        this.sellerTextView = sellerTextView;
        this.dateTextView = dateTextView;
        this.tagTextView = tagTextView;
        this.addressTextView = addressTextView;
        this.levelTextView = levelTextView;
        this.amountTextView = amountTextView;
        this.feeTextView = feeTextView;
        this.totalTextView = totalTextView;
        this.dividerView = dividerView;
    }

    /**
     * Returns the stored root, narrowed to FrameLayout, which satisfies ViewBinding's getRoot
     * contract.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes therefore yield no LayoutParams,
     * because there is no parent to create them until the view is added somewhere.
     */
    @NonNull
    public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build LayoutParams that suit
        // that parent. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
        // Attaching here rather than through the inflater keeps root as the layout's own root
        // view. Inflating with attach true would return the parent instead, and bind needs the
        // real root as its search start and for its FrameLayout cast.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception is thrown
        // while the new view is already in parent.
        return bind(root);
    }

    /**
     * Walks the required ids one by one, storing each in id before its lookup. When a lookup
     * returns null, the break leaves id naming that view. The method returns normally only when
     * every lookup has succeeded.
     */
    @NonNull
    public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can still read the id of
        // the failed lookup.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // First lookup. A missing shopInfoView stops binding before any other view is searched
            // for, so only the first missing id in this order is ever reported.
            id = R.id.shopInfoView;
            // findChildViewById searches within the root's children and their descendants, not the
            // root itself. The cast applies at once, so a view with the right id but an
            // incompatible class throws ClassCastException here rather than reaching the null
            // check.
            ArtShopInfoView shopInfoView = (ArtShopInfoView) ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks this view, id stays R.id.shopInfoView, and the
            // exception after the block reports that resource name.
            if (shopInfoView == null) {
                break missingId;
            }

            id = R.id.detailBottomView;
            ArtDetailBottomView detailBottomView = (ArtDetailBottomView) ViewBindings.findChildViewById(rootView, id);
            if (detailBottomView == null) {
                break missingId;
            }

            id = R.id.detailTopView;
            ArtDetailTopView detailTopView = (ArtDetailTopView) ViewBindings.findChildViewById(rootView, id);
            if (detailTopView == null) {
                break missingId;
            }

            id = R.id.shapeLayoutFirst;
            SelectShapeConstraintLayout shapeLayoutFirst = (SelectShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeLayoutFirst == null) {
                break missingId;
            }

            id = R.id.shapeLayoutSecond;
            SelectShapeConstraintLayout shapeLayoutSecond = (SelectShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeLayoutSecond == null) {
                break missingId;
            }

            id = R.id.shapeLayoutThird;
            SelectShapeConstraintLayout shapeLayoutThird = (SelectShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeLayoutThird == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.foldFlowListView;
            FoldFlowListView foldFlowListView = (FoldFlowListView) ViewBindings.findChildViewById(rootView, id);
            if (foldFlowListView == null) {
                break missingId;
            }

            // A SelectShapeLinearLayout, unlike the plain LinearLayout lookups that follow. A
            // plain LinearLayout under this id would pass the null check but fail the cast.
            id = R.id.shapeLinearLayout;
            SelectShapeLinearLayout shapeLinearLayout = (SelectShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeLinearLayout == null) {
                break missingId;
            }

            id = R.id.infoLinearLayout;
            LinearLayout infoLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLinearLayout == null) {
                break missingId;
            }

            id = R.id.priceLinearLayout;
            LinearLayout priceLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLinearLayout == null) {
                break missingId;
            }

            id = R.id.imageFrameLayout;
            FrameLayout imageFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageFrameLayout == null) {
                break missingId;
            }

            id = R.id.tagLinearLayout;
            LinearLayout tagLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagLinearLayout == null) {
                break missingId;
            }

            id = R.id.backImageView;
            AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.coverImageView;
            ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.shareImageView;
            ImageView shareImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            id = R.id.favoriteImageView;
            ImageView favoriteImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (favoriteImageView == null) {
                break missingId;
            }

            id = R.id.likeImageView;
            ImageView likeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeImageView == null) {
                break missingId;
            }

            id = R.id.authImageView;
            ImageView authImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (authImageView == null) {
                break missingId;
            }

            id = R.id.diamondImageView;
            DiamondImageView diamondImageView = (DiamondImageView) ViewBindings.findChildViewById(rootView, id);
            if (diamondImageView == null) {
                break missingId;
            }

            id = R.id.badgeImageView;
            ImageView badgeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImageView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.buyLinearLayout;
            LinearLayout buyLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buyLinearLayout == null) {
                break missingId;
            }

            id = R.id.sellLinearLayout;
            LinearLayout sellLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sellLinearLayout == null) {
                break missingId;
            }

            id = R.id.detailLinearLayout;
            LinearLayout detailLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLinearLayout == null) {
                break missingId;
            }

            id = R.id.bottomBarLinearLayout;
            LinearLayout bottomBarLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLinearLayout == null) {
                break missingId;
            }

            // Each search starts again from rootView, so the lookup order need not follow how the
            // views nest inside the scroll view or other containers.
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.moreImageView;
            AppCompatImageView moreImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.headerConstraintLayout;
            ConstraintLayout headerConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.bannerRelativeLayout;
            RelativeLayout bannerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerRelativeLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Only presence and class are checked. Nothing is configured on the list during
            // binding.
            IRecyclerView recyclerView = (IRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyRelativeLayout;
            RelativeLayout emptyRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyRelativeLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            // The many TextView lookups likewise check presence and class only. No text is read or
            // set during binding.
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.flagImageView;
            ImageView flagImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (flagImageView == null) {
                break missingId;
            }

            id = R.id.footerConstraintLayout;
            ConstraintLayout footerConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.headerTextView;
            TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.countTextView;
            TextView countTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.noticeTextView;
            TextView noticeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeTextView == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            // The position of a view in this chain matters only when several ids are missing at
            // once: the one nearest the top is reported.
            TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.originPriceTextView;
            TextView originPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originPriceTextView == null) {
                break missingId;
            }

            id = R.id.sellerTextView;
            TextView sellerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sellerTextView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.tagTextView;
            TextView tagTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagTextView == null) {
                break missingId;
            }

            id = R.id.addressTextView;
            TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.levelTextView;
            TextView levelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelTextView == null) {
                break missingId;
            }

            id = R.id.amountTextView;
            TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountTextView == null) {
                break missingId;
            }

            id = R.id.feeTextView;
            TextView feeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeTextView == null) {
                break missingId;
            }

            id = R.id.totalTextView;
            TextView totalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalTextView == null) {
                break missingId;
            }

            id = R.id.dividerView;
            // Returned as a plain View with no cast, so only its absence can make binding fail.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only after every lookup above returned non-null. The root is cast to
            // FrameLayout here, so a layout whose root is another class throws ClassCastException
            // even though all children were found. The arguments must stay in constructor order.
            return new ActivityAlbumDetailBinding((FrameLayout) rootView, shopInfoView, detailBottomView, detailTopView,
                    shapeLayoutFirst, shapeLayoutSecond, shapeLayoutThird, constraintLayout, foldFlowListView, shapeLinearLayout,
                    infoLinearLayout, priceLinearLayout, imageFrameLayout, tagLinearLayout, backImageView, coverImageView,
                    shareImageView, favoriteImageView, likeImageView, authImageView, diamondImageView, badgeImageView,
                    iconImageView, arrowImageView, buyLinearLayout, sellLinearLayout, detailLinearLayout, bottomBarLinearLayout,
                    scrollView, closeImageView, moreImageView, headerConstraintLayout, bannerRelativeLayout, recyclerView,
                    emptyRelativeLayout, nameTextView, flagImageView, footerConstraintLayout, headerTextView, subtitleTextView,
                    valueTextView, timeTextView, countTextView, statusTextView, descTextView, noticeTextView, tipTextView,
                    priceTextView, originPriceTextView, sellerTextView, dateTextView, tagTextView, addressTextView, levelTextView,
                    amountTextView, feeTextView, totalTextView, dividerView);
        }
        // Reached only through a break. getResourceName turns the stored numeric id into its
        // package:type/entry name, so for example the message ends in id/shopInfoView when that
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers always get either a complete binding
        // or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
