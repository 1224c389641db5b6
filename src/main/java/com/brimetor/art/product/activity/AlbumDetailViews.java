/*
 * Wraps an inflated ActivityAlbumDetailBinding and copies its views into fields named for the
 * roles the album detail screen gives them. The mapping is fixed in the constructor, and each
 * field refers to the same view object as the binding, so a change made through either name shows
 * on screen. Build it once per inflation, after the binding exists.
 */
package com.brimetor.art.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brimetor.art.base.widgets.flodview.FoldFlowListView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.databinding.ActivityAlbumDetailBinding;
import com.brimetor.art.product.widgets.image.DiamondImageView;
import com.brimetor.art.product.widgets.product.ArtDetailBottomView;
import com.brimetor.art.product.widgets.product.ArtDetailTopView;
import com.brimetor.art.product.widgets.product.ArtShopInfoView;

/**
 * The views of activity_album_detail under the names AlbumDetailActivity uses (the checked-in
 * binding names them after their kind).
 */
public final class AlbumDetailViews {

    /**
     * Kept so getRoot can hand out the inflated layout.
     */
    public final ActivityAlbumDetailBinding binding;

    /**
     * Header bar views: the status bar spacer, the title bar, back, title, favourite and the
     * top-right action.
     */
    public final View viewStatusBar;
    public final View clTitleBar;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivFocus;
    public final ImageView ivTopRight;
    /**
     * The scrolling body, with the detail header and tag flow inside it.
     */
    public final NestedScrollView scrollView;
    public final ArtDetailTopView detailView;
    public final FoldFlowListView flTags;
    /**
     * Name row with its copy icon, then the price, its unit and the diamond icon.
     */
    public final View clNameContainer;
    public final TextView tvAlbumName;
    public final ImageView ivCopyName;
    public final TextView tvPrice;
    public final TextView tvPriceUnit;
    public final DiamondImageView diamondView;
    /**
     * Remaining count, points action, issued total and sold count.
     */
    public final TextView tvRemainder;
    public final TextView tvPointAction;
    public final TextView tvIssueNum;
    public final TextView tvSoldNum;
    /**
     * Rows for the serial number, resale record and market entry.
     */
    public final View llSerial;
    public final TextView tvSerialNumber;
    public final View llResellRecord;
    public final View llMarket;
    /**
     * Brand section: its title, the clickable row, the avatar and the name.
     */
    public final TextView tvBrandTitle;
    public final View llBrand;
    public final ImageView ivBrandAvatar;
    public final TextView tvBrandName;
    /**
     * Author section, laid out the same way, plus the wallet copy icon.
     */
    public final TextView tvAuthorTitle;
    public final View llAuthor;
    public final ImageView ivAuthorAvatar;
    public final TextView tvAuthorName;
    public final ImageView ivCopyWallet;
    /**
     * Intro title and list, the store card, and the function and story sections, each a title with
     * a picture.
     */
    public final TextView tvIntroTitle;
    public final IRecyclerView rvInfo;
    public final ArtShopInfoView storeView;
    public final TextView tvFunctionTitle;
    public final ImageView ivFunctionPic;
    public final TextView tvStoryTitle;
    public final ImageView ivStoryPic;
    /**
     * Footer tip text and the bottom action bar.
     */
    public final TextView tvTip;
    public final ArtDetailBottomView bottomView;

    public AlbumDetailViews(ActivityAlbumDetailBinding binding) {
        this.binding = binding;
        // Each line binds a role name to the binding view listed in the same order as the fields
        // above. Changing a pairing here changes which view the screen updates for that role.
        viewStatusBar = binding.dividerView;
        clTitleBar = binding.headerConstraintLayout;
        ivBack = binding.backImageView;
        tvTitle = binding.headerTextView;
        ivFocus = binding.favoriteImageView;
        ivTopRight = binding.moreImageView;
        scrollView = binding.scrollView;
        detailView = binding.detailTopView;
        flTags = binding.foldFlowListView;
        clNameContainer = binding.shapeLayoutFirst;
        tvAlbumName = binding.nameTextView;
        ivCopyName = binding.iconImageView;
        tvPrice = binding.priceTextView;
        tvPriceUnit = binding.valueTextView;
        diamondView = binding.diamondImageView;
        tvRemainder = binding.statusTextView;
        tvPointAction = binding.noticeTextView;
        tvIssueNum = binding.totalTextView;
        tvSoldNum = binding.countTextView;
        llSerial = binding.priceLinearLayout;
        tvSerialNumber = binding.levelTextView;
        llResellRecord = binding.bottomBarLinearLayout;
        llMarket = binding.sellLinearLayout;
        tvBrandTitle = binding.subtitleTextView;
        llBrand = binding.infoLinearLayout;
        ivBrandAvatar = binding.badgeImageView;
        tvBrandName = binding.sellerTextView;
        tvAuthorTitle = binding.descTextView;
        llAuthor = binding.detailLinearLayout;
        ivAuthorAvatar = binding.authImageView;
        tvAuthorName = binding.amountTextView;
        ivCopyWallet = binding.arrowImageView;
        tvIntroTitle = binding.timeTextView;
        rvInfo = binding.recyclerView;
        storeView = binding.shopInfoView;
        tvFunctionTitle = binding.tagTextView;
        ivFunctionPic = binding.flagImageView;
        tvStoryTitle = binding.feeTextView;
        ivStoryPic = binding.coverImageView;
        tvTip = binding.tipTextView;
        bottomView = binding.detailBottomView;
    }

    /**
     * The same root the binding returns, for use as the content view.
     */
    public View getRoot() {
        return binding.getRoot();
    }
}
