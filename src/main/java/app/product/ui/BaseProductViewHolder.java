/*
 * Base view handler for product grid cells. bind casts the raw item, and bindView looks up every
 * child view of item_product_grid into public fields, sets the image container's height from the
 * column count, then hands off to the subclass through bindContent. The helper methods for sale
 * styling, author, title and price, image loading and the blind-box tag work only on those fields.
 * They must therefore run after bindView has filled the fields for the current holder, which is
 * why subclasses call them from bindContent.
 */
package app.product.ui;

import art.i8.slhn.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image2.ImageLoader;
import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util3.ScreenUtils;
import app.util3.ScreenUtils;
import app.common.ActivityUtils;
import app.util.ViewBinder;
import app.web.ImageUrlUtils;

import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;

/**
 * 藏品 - 基础 ViewHolder
 */
public abstract class BaseProductViewHolder<T> implements ViewHandler {

    /**
     * Taken from the bound holder's itemView on each bindView; the image and avatar loaders check
     * it with ActivityUtils.isAlive before loading.
     */
    public Context context;

    public ConstraintLayout rootLayout;
    public RelativeLayout contentLayout;

    public RelativeLayout imageContainer;
    public ImageView thumbImage;
    public ImageView stampImage;
    public ImageView flagImage;

    public RelativeLayout infoLayout;
    public TextView titleText;
    public TextView albumText;
    public TextView authorNameText;
    public LinearLayout authorLayout;
    public ImageView authorAvatar;
    public TextView priceText;
    public TextView priceUnitText;
    public TextView countText;

    public RelativeLayout pelnoVelLayout;
    public ImageView pelnoVelImage;
    public ImageView badgeImage;

    public ImageView soldOutImage;
    public ImageView saleTagImage;
    public RelativeLayout countdownLayout;
    public ImageView rarityImage;
    public TextView countdownText;
    public TextView salesCountText;
    public ImageView cornerImage;
    public ImageView tagImage;
    public ImageView ribbonImage;
    public View dividerView;
    public ImageView overlayImage;

    /**
     * The cast to T is unchecked, so an item of the wrong type only fails with ClassCastException
     * when the subclass's typed bindContent receives it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(Object holder, int position, Object item, ViewGroup parent) {
        bindView((ItemViewHolder) holder, position, (T) item, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_product_grid;
    }

    public void bindView(ItemViewHolder holder, int position, T item, ViewGroup parent) {
        // A null holder or item stops binding before any field is touched, so bindContent never
        // receives a null item.
        if (holder == null || item == null) return;
        context = holder.itemView.getContext();

        ViewBinder binder = holder.getBinder();

        // The lookups repeat on every bind and overwrite the fields, so the fields refer to the
        // views of the holder being bound now rather than an earlier one.
        rootLayout = (ConstraintLayout) binder.findView(R.id.layout_root);
        contentLayout = (RelativeLayout) binder.findView(R.id.layout_content);
        imageContainer = (RelativeLayout) binder.findView(R.id.layout_image);
        infoLayout = (RelativeLayout) binder.findView(R.id.layout_info);
        pelnoVelLayout = (RelativeLayout) binder.findView(R.id.layout_blind_box);
        badgeImage = (ImageView) binder.findView(R.id.iv_cover);
        thumbImage = (ImageView) binder.findView(R.id.iv_thumb);
        flagImage = (ImageView) binder.findView(R.id.iv_flag);
        titleText = (TextView) binder.findView(R.id.tv_title);
        pelnoVelImage = binder.findImageView(R.id.iv_blind_box);
        authorAvatar = binder.findImageView(R.id.iv_author_avatar);
        albumText = binder.findTextView(R.id.tv_name);
        overlayImage = binder.findImageView(R.id.iv_overlay);
        authorNameText = binder.findTextView(R.id.tv_author_name);
        authorLayout = (LinearLayout) binder.findView(R.id.layout_author);
        tagImage = binder.findImageView(R.id.iv_tag);
        priceText = binder.findTextView(R.id.tv_price);
        priceUnitText = binder.findTextView(R.id.tv_price_unit);
        soldOutImage = binder.findImageView(R.id.iv_sold_out);
        saleTagImage = binder.findImageView(R.id.iv_sale_tag);
        countdownText = binder.findTextView(R.id.tv_countdown);
        rarityImage = binder.findImageView(R.id.iv_rarity);
        cornerImage = binder.findImageView(R.id.iv_corner);
        stampImage = binder.findImageView(R.id.iv_stamp);
        countdownLayout = (RelativeLayout) binder.findView(R.id.layout_countdown);
        salesCountText = binder.findTextView(R.id.tv_sales_count);
        dividerView = binder.findView(R.id.view_divider);
        countText = (TextView) binder.findView(R.id.tv_count);
        ribbonImage = binder.findImageView(R.id.iv_ribbon);

        // 根据列数自适应图片高度
        int spanCount = getSpanCount();
        // Guards the division below against a zero or negative count from an overriding
        // getSpanCount.
        if (spanCount <= 0) spanCount = 1;

        int marginHorizontal = ScreenUtils.dpToPx(15f);
        // Width of one column is the screen width minus 15dp on each side, split evenly. For
        // example, if 15dp is 45px on a 1080px screen with two columns, width is (1080 - 90) / 2 =
        // 495px.
        int width = (ScreenUtils.getScreenWidth(context) - marginHorizontal * 2) / spanCount;

        // The cast assumes the container's params are FrameLayout params. New params are created
        // only when the view has none, and in both cases the height is set to the computed column
        // width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        }
        params.height = width;
        imageContainer.setLayoutParams(params);

        // 子类实现具体内容绑定
        bindContent(holder, position, item);
    }

    /**
     * 处理藏品销售状态及显示样式
     *
     * @param goodsType       藏品类型 {@link GoodsTypeEnum}
     * @param goodsSaleStatus 藏品销售状态 {@link GoodsSaleStatusEnum}
     */
    public void applySaleStyle(GoodsTypeEnum goodsType, GoodsSaleStatusEnum goodsSaleStatus) {
        //显示盲盒标签
        switch (goodsType) {
            // Switching on a null goodsType throws NullPointerException. Blind boxes show the tag
            // image and hide its layout, every other type does the reverse, and INVISIBLE keeps
            // the hidden view's space.
            case BLIND_BOX:
                pelnoVelLayout.setVisibility(View.INVISIBLE);
                pelnoVelImage.setVisibility(View.VISIBLE);
                break;
            default:
                pelnoVelLayout.setVisibility(View.VISIBLE);
                pelnoVelImage.setVisibility(View.INVISIBLE);
                break;
        }

        //处理文本字体样式
        switch (goodsSaleStatus) {
            // Not-listed items get a plain grey 14sp price with a 10sp unit. Any other status
            // falls to the bold dark 16sp price with a 12sp unit. goodsSaleStatus must also be
            // non-null.
            case SALE_NOT://未挂售
                priceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                priceText.setTextSize(14f);
                priceUnitText.setTextSize(10f);
                priceText.setTextColor(Color.parseColor("#80808C"));
                break;
            default:
                priceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                priceText.setTextSize(16f);
                priceUnitText.setTextSize(12f);
                priceText.setTextColor(Color.parseColor("#141519"));
                break;
        }
    }


    /**
     * Shorthand that always shows the author row.
     */
    public void setAuthor(String authorId, String authorName, String avatarPath) {
        setAuthorInfo(authorId, authorName, avatarPath, true);
    }


    /**
     * The name is set even when the row is hidden. The avatar is loaded only when the row is
     * visible and the context's activity is still alive, with the default avatar used for
     * placeholder and errors.
     */
    public void setAuthorInfo(String authorId, String authorName, String avatarPath, boolean visible) {
        authorNameText.setText(authorName);

        if (ActivityUtils.isAlive(context) && visible) {
            ImageLoader.getInstance().loadImage(context, ImageUrlUtils.toImageUrl(avatarPath), R.drawable.ic_avatar_default, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default, authorAvatar);
        }
        authorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * 设置标题和价格
     */
    public void setTitles(String albumName, String albumDescription, String priceText, String priceUnitText) {
        // The first argument becomes the title and the second the album line. For example,
        // setTitles("", "Album", "99", "¥") leaves the title empty and shows Album below it.
        setTitleAndPrice(new SpannableStringBuilder(albumName), albumDescription, priceText, priceUnitText);
    }

    public void setTitleAndPrice(SpannableStringBuilder title, String albumName, String priceText, String priceUnitText) {
        titleText.setText(title);
        albumText.setText(albumName);
        // The priceText and priceUnitText parameters shadow the fields, so the views are reached
        // through this.
        this.priceText.setText(priceText);
        this.priceUnitText.setText(priceUnitText);

        // TextUtils.isEmpty treats null and "" alike, so a missing unit collapses the unit view
        // instead of leaving an empty gap.
        this.priceUnitText.setVisibility(TextUtils.isEmpty(priceUnitText) ? View.GONE : View.VISIBLE);
    }

    public void loadImage(String path, ImageView imageView) {
        // Skips loading once the activity behind context is gone; otherwise it loads with 10dp
        // rounded top corners and a placeholder.
        if (!ActivityUtils.isAlive(context)) return;
        path = ImageUrlUtils.toImageUrl(path);
        String imageUrl = ImageUrlUtils.toImageUrl(path);
        ImageLoader.INSTANCE
                .loadTopRounded(imageView, imageUrl, ScreenUtils.dpToPx(10f), R.drawable.ic_image_placeholder);
    }

    /**
     * 显示盲盒标签
     */
    public void showPelnoVel(String pic) {
        // Sets the same visibility pair as the BLIND_BOX branch of applySaleStyle, and when called
        // after it, this setting is the one that stays.
        pelnoVelLayout.setVisibility(View.INVISIBLE);
        pelnoVelImage.setVisibility(View.VISIBLE);
        loadImage(pic, pelnoVelImage);
    }

    /**
     * 子类实现：绑定具体数据和业务逻辑
     */
    public abstract void bindContent(ItemViewHolder holder, int position, T item);

    /**
     * 列数（用于图片高度自适应）
     */
    public int getSpanCount() {
        // Two columns by default. Subclasses override this to change how bindView divides the
        // screen width, and values of zero or below are treated as one.
        return 2;
    }
}
