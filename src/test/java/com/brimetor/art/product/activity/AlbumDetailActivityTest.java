package com.brimetor.art.product.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util2.FileUtils;

import art.i8.slhn.R;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.UserTestBase;
import com.brimetor.art.uc.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** D1 an album's goods opened from the market, and following / unfollowing its album there. */
public class AlbumDetailActivityTest extends UserTestBase {

    private boolean followed(String albumId) {
        synchronized (backend.store()) {
            return backend.store().doc("albums").getJSONArray("focus").stream().anyMatch(o ->
                    o.toString().contains("\"userId\":\"" + ME + "\"") && o.toString().contains("\"albumId\":\"" + albumId + "\""));
        }
    }

    private int focusIcon() {
        return Shadows.shadowOf(((ImageView) host.find("favoriteImageView")).getDrawable()).getCreatedFromResId();
    }

    /** Opens the goods 山水·晨雾 #2 from the market tab, past the album's list of each of its goods. */
    /** Market → 山水·晨雾: the album's goods list, once its goods show. */
    private void openGoodsListFromMarket() {
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        host.tap("山水·晨雾");
        assertTrue(waitShows("山水·晨雾 #2"));
    }

    private void openGoodsFromMarket() {
        openGoodsListFromMarket();
        assertTrue(waitShows("山水·晨雾 #1"));
        host.tap("山水·晨雾 #2");
        assertTrue(waitFor(() -> host.current() instanceof AlbumDetailActivity && "墨韵工作室".equals(text("sellerTextView"))));
    }

    @Test
    public void goodsFromTheMarketShowsAndFollowsItsAlbum() {
        loginAs(ME);
        openGoodsFromMarket();
        assertEquals("山水·晨雾", text("nameTextView"));
        assertEquals("#2", text("stock_text"));
        assertEquals(R.drawable.ic_unfocused, focusIcon());

        host.waitMs(1100); // the page's taps go through one a second
        host.tap("favoriteImageView");
        assertTrue(waitFor(() -> followed("3001") && focusIcon() == R.drawable.ic_focused));
        host.waitMs(1100);
        host.tap("favoriteImageView");
        assertTrue(waitFor(() -> !followed("3001") && focusIcon() == R.drawable.ic_unfocused));
    }

    /** D2 the goods' big picture: the preview saves it once storage is allowed, and shows it. */
    @Test
    public void theBigPictureIsSavedOnceStorageIsAllowed() {
        loginAs(ME);
        openGoodsFromMarket();
        host.waitMs(1100);
        host.tap("banner_thumb");
        assertTrue(waitFor(() -> "没有存储权限！".equals(toast())));
        host.answerPermissions(true);
        host.back();
        host.waitMs(1100);
        host.tap("banner_thumb");
        assertTrue("shown", waitFor(() -> shows("ll_large_product_icon")
                && ((ViewGroup) host.find("ll_large_product_icon")).getChildCount() == 1));
        String[] saved = new File(FileUtils.getStoragePath("/share")).list((dir, name) -> !name.startsWith("."));
        assertEquals(1, saved.length);
    }

    /** D2 a video piece held: a finger on its picture beside the play mark opens the full-screen preview with its player. */
    @Test
    public void aVideosPictureBesideThePlayMarkOpensThePreviewWithItsPlayer() {
        openMyArtCategory(0);
        assertTrue(waitShows("青瓷茶盏礼盒"));
        host.tap("青瓷茶盏礼盒");
        assertTrue(waitShows("dialogItemCl"));
        host.tap("dialogItemCl");
        assertTrue(waitFor(() -> host.current() instanceof AlbumDetailActivity && shows("favorite_button")));
        host.waitMs(1100);
        assertTrue(host.tap("overlay_container"));
        assertTrue("the preview's player", waitShows("dspv_super_player"));
    }

    /**
     * E6/E7 an album's goods offer batch locking (the album allows it) and quick orders (the user has them on); a quick
     * order at a limit price places the order for the cheapest listing under it, to be paid on its detail page.
     */
    @Test
    public void goodsListOffersBatchLockAndPlacesAQuickOrder() {
        user(ME).put("quickOrderStatus", 1);
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        host.tap("山水·晨雾");
        assertTrue(waitFor(() -> shows("goods_list_sort_text") && shows("goods_list_count_text")));
        host.tap("goods_list_count_text");
        assertTrue(waitShows("firstEditText"));
        host.type("firstEditText", "40");
        host.tap("fourthLabel");
        assertTrue(waitFor(() -> host.current() instanceof OrderDetailActivity && shows("等待付款")));
        String orderId = host.current().getIntent().getStringExtra("orderId");
        JSONObject o = (JSONObject) backend.store().doc("orders").getJSONArray("orders").stream()
                .filter(x -> orderId.equals(((JSONObject) x).getString("orderId"))).findFirst().get();
        assertEquals(5, o.getIntValue("status"));
        assertEquals("[\"400102\"]", o.getJSONArray("gIds").toJSONString());
    }

    /** E5 the goods list's sort tabs: a switch shows the other list as it was, a tap on the shown tab turns its order. */
    @Test
    public void goodsListSortTabsSwitchAndTurnTheOrder() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        host.tap("山水·晨雾");
        List<String> byPrice = List.of("山水·晨雾 #2", "山水·晨雾 #1");
        assertTrue(waitFor(() -> shownGoods().equals(byPrice)));
        host.tap("按编号排序");
        assertTrue(waitFor(() -> shownGoods().equals(List.of("山水·晨雾 #1", "山水·晨雾 #2"))));
        host.waitMs(1500); // the list's refresh header closes before it can refresh again
        host.tap("按编号排序");
        assertTrue(waitFor(() -> shownGoods().equals(List.of("山水·晨雾 #2", "山水·晨雾 #1"))));
        host.tap("按价格排序");
        assertTrue(waitFor(() -> shownGoods().equals(byPrice)));
    }

    /** The goods list made again from its saved state (as after a rotation) lists the album's goods again. */
    @Test
    public void goodsListShowsTheGoodsAgainAfterThePageIsRecreated() {
        openGoodsListFromMarket();
        Activity before = host.current();
        before.recreate();
        assertTrue(waitFor(() -> host.current() != before && shows("山水·晨雾 #2")));
    }

    /** The owner cancels the listing from a right's benefit dialog: its order opens, and back on the list the goods is gone. */
    @Test
    public void ownerCancelsTheListingFromTheBenefitDialogAndTheListDropsIt() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        host.tap("权益资产");
        assertTrue(waitShows("茶馆权益卡"));
        host.tap("茶馆权益卡");
        assertTrue(waitShows("茶馆权益卡 #1"));
        touch(((View) host.find("茶馆权益卡 #1").getParent().getParent()).findViewById(R.id.infoLayout));
        assertTrue(waitShows("取消寄售"));
        host.tap("取消寄售");
        host.tap("确定");
        assertTrue(waitFor(() -> host.current() instanceof OrderDetailActivity
                && "O1016".equals(host.current().getIntent().getStringExtra("orderId"))));
        assertTrue(backend.store().doc("albums").getJSONArray("goods").stream().map(g -> (JSONObject) g)
                .anyMatch(g -> "400601".equals(g.getString("gId")) && g.getIntValue("onSale") == 0));
        host.back();
        assertTrue(waitFor(() -> !(host.current() instanceof OrderDetailActivity) && !shows("茶馆权益卡 #1")));
    }

    /** The goods names on the goods list's shown page, top first. */
    private List<String> shownGoods() {
        ViewPager pager = (ViewPager) host.find("goods_list_view_pager");
        List<String> names = new ArrayList<>();
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            if (pageOf(pager.getChildAt(i)) == pager.getCurrentItem()) {
                collectGoods(pager.getChildAt(i), names);
            }
        }
        return names;
    }

    private static void collectGoods(View v, List<String> names) {
        if (v.getId() == R.id.itemFifthLabel) {
            names.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectGoods(((ViewGroup) v).getChildAt(i), names);
        }
    }

    /** A16 a follow tapped while logged out waits for the login and runs after it. */
    @Test
    public void followTappedLoggedOutRunsAfterLogin() {
        openGoodsFromMarket();
        host.waitMs(1100);
        host.tap("favoriteImageView");
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
        loginOnPage(MY_PHONE);
        assertTrue(waitFor(() -> followed("3001")));
    }

    /** C11/C12 the goods' brand row opens the brand's page with the brand's products, one not yet on sale counting down. */
    @Test
    public void brandRowOpensTheBrandPageWithItsProducts() {
        loginAs(ME);
        openGoodsFromMarket();
        host.waitMs(1100);
        host.tap("infoLinearLayout");
        assertTrue(waitFor(() -> host.current() instanceof BrandMainActivity && shows("青铜·鹿鸣")));
        assertEquals("墨韵工作室", text("titleBarTitle"));
        assertTrue(shows("山水·晨雾"));
        // the album not yet on sale counts down the hours left
        long onSale = backend.store().doc("albums").getJSONArray("albums").stream().map(a -> (JSONObject) a)
                .filter(a -> "3003".equals(a.getString("albumId"))).findFirst().get().getLongValue("onSaleTime");
        long hoursLeft = (onSale - System.currentTimeMillis()) / 3600000L;
        String shown = text("tv_countdown").trim();
        assertTrue(shown, Math.abs(Long.parseLong(shown.split(":")[0]) - hoursLeft) <= 1);
    }

    /** C11 the brand page's banner is drawn to its corners, not cut to an oval. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandPageBannerIsDrawnToItsCorners() {
        loginAs(ME);
        openGoodsFromMarket();
        host.waitMs(1100);
        host.tap("infoLinearLayout");
        assertTrue(waitFor(() -> host.current() instanceof BrandMainActivity && loadedBanner() != null));
        assertEquals(255, Color.alpha(loadedBanner().getPixel(0, 0)));
    }

    /** The picture the brand page's banner shows once loaded (the placeholder is smaller than the banner), or null. */
    private Bitmap loadedBanner() {
        View v = host.find("bannerImage");
        Drawable d = v == null ? null : ((ImageView) v).getDrawable();
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return b != null && b.getWidth() == v.getWidth() ? b : null;
    }
}
