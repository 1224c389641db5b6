/*
 * Lazily creates a single shared router. Its methods open product and album screens by building a
 * Bundle of page flags and ids, then passing a route to one of two navigators. Some methods take a
 * path string and pass the ids inside the bundle through ArouterNavigator. Others get their URL
 * from RouterKt and put only flags in the bundle. Several methods just forward to another with a
 * fixed flag value.
 */
package calvotia;

import android.content.Context;
import android.os.Bundle;

import com.syrovio.commonmodule.router.navigation.Navigation;

import app.util2.LogUtils;

import app.util.ClassifyUtil;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import router.RouterKt;

import router.ArouterNavigator;

public final class AppRouter {
    /**
     * Volatile, so the double-checked lock in getInstance never hands out a reference to a partly
     * built instance.
     */
    public static volatile AppRouter instance;

    /**
     * The unlocked null check skips synchronization once the instance exists. The second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static AppRouter getInstance() {
        if (instance == null) {
            synchronized (AppRouter.class) {
                if (instance == null) {
                    instance = new AppRouter();
                }
            }
        }
        return instance;
    }

    public void postNavigationEvent(String... args) {
        // The args are ignored. Every call posts the same fixed event code on the default
        // EventBus.
        EventBus.getDefault().post(new EventMessage<>(10001032));
    }

    /**
     * Delegates to the URL-based route, not to openAlbum.
     */
    public void openProductPage(Context context, String albumId) {
        openAlbumDetailByBundle(context, albumId);
    }

    public void openAlbum(Context context, String albumId) {
        // The bundle carries the albumId with pageType 0, an empty gId and isSecondMarket false,
        // and is routed to the album detail activity path.
        Bundle bundle = new Bundle();

        bundle.putString("albumId", albumId);
        bundle.putString("gId", "");
        bundle.putInt("pageType", 0);
        bundle.putBoolean("isSecondMarket", false);
        String logMessage = "##### [FLUTTER_PAGE] artAlbumDetail args albumId： " + albumId;
        LogUtils.info(logMessage);
        ArouterNavigator.navigate(context, "/module_product/activity/albumDetailActivity", bundle);
    }

    public final void openAlbumDetailByBundle(Context context, String albumId) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 0);
        // The albumId goes only into RouterKt.albumUrl. The bundle carries just pageType 0.
        Navigation.instance.navigateWithBundle(context, RouterKt.albumUrl(albumId), bundle);
    }

    public void openDiamondGoodsDetail(Context context, String itemId, String gId) {
        Bundle bundle = new Bundle();
        // pageType 3, with both ids going into the item URL rather than the bundle.
        bundle.putInt("pageType", 3);
        Navigation.instance.navigateWithBundle(context, RouterKt.itemUrl(itemId, gId), bundle);
    }

    public void openAlbumWithDefaultMarket(Context context, String albumId, String gId) {
        // Fixes isSecondMarket to false. openSecondMarketAlbum is the counterpart that fixes it to
        // true.
        openAlbumWithMarketFlag(context, albumId, gId, false);
    }

    public void openAlbumWithMarketFlag(Context context, String albumId, String gId, boolean isSecondMarket) {
        Bundle bundle = new Bundle();
        // Only the flag is bundled. albumId and gId are passed to RouterKt.mboxUrl.
        bundle.putBoolean("isSecondMarket", isSecondMarket);
        Navigation.instance.navigateWithBundle(context, RouterKt.mboxUrl(albumId, gId), bundle);
    }

    public void openRelationPage(Context context, String blindId, String gId) {
        Bundle bundle = new Bundle();

        bundle.putString("albumId", blindId);
        bundle.putString("gId", ClassifyUtil.nullToEmpty(gId));
        bundle.putBoolean("isSecondMarket", false);
        String logMessage = "##### [FLUTTER_PAGE] artPelnoVelDetail args blindId： " + blindId + ", gId: " + gId;
        LogUtils.info(logMessage);
        // Same bundle keys as openAlbum, with the blindId stored under albumId, but routed to a
        // different activity path and with no pageType.
        ArouterNavigator.navigate(context, "/module_product/activity/pelnoVelDetailActivity", bundle);
    }

    public void openPhysicalAlbumDetail(Context context, String goodsId, int exchanged, boolean isBrandGoods) {
        Bundle bundle = new Bundle();

        bundle.putString("goodsId", goodsId);
        bundle.putInt("isExchanged", exchanged);
        bundle.putBoolean("isBrandGoods", isBrandGoods);
        // Logs the whole bundle rather than single fields.
        String logMessage = "##### [FLUTTER_PAGE] physicalAlbumDetail args： " + bundle;
        LogUtils.info(logMessage);
        // Routed through Navigation to a fragment path, not through ArouterNavigator to an
        // activity.
        Navigation.instance.navigateWithBundle(context, "/module_product/fragment/physicalAlbumDetailFragment", bundle);
    }

    public void openPointGoods(Context context, String albumId) {
        Bundle bundle = new Bundle();

        bundle.putString("albumId", albumId);
        // pageType 2 on the same activity path as openAlbum, with no gId or isSecondMarket key.
        bundle.putInt("pageType", 2);
        String logMessage = "##### [FLUTTER_PAGE] pointAlbumDetail args albumId： " + albumId;
        LogUtils.info(logMessage);
        ArouterNavigator.navigate(context, "/module_product/activity/albumDetailActivity", bundle);
    }

    public void openSecondMarketAlbum(Context context, String albumId, String gId) {
        // Fixes isSecondMarket to true. The pageType is 1 in both cases.
        openSecondMarketAlbumWithFlag(context, albumId, gId, true);
    }

    public void openSecondMarketAlbumWithFlag(Context context, String albumId, String gId, boolean isSecondMarket) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 1);
        bundle.putBoolean("isSecondMarket", isSecondMarket);
        // Uses the same item URL as openDiamondGoodsDetail, but with pageType 1.
        Navigation.instance.navigateWithBundle(context, RouterKt.itemUrl(albumId, gId), bundle);
    }

    /**
     * gId is put in as given here, unlike in openRelationPage.
     */
    public void openGroupAlbum(Context context, String albumId, String gId) {
        Bundle bundle = new Bundle();

        bundle.putString("albumId", albumId);
        bundle.putString("gId", gId);
        // Same activity path as openAlbum, but with pageType 1 and isSecondMarket true.
        bundle.putInt("pageType", 1);
        bundle.putBoolean("isSecondMarket", true);
        String logMessage = "##### [FLUTTER_PAGE] artAlbumDetail args albumId： " + albumId + ", gId: " + gId;
        LogUtils.info(logMessage);
        ArouterNavigator.navigate(context, "/module_product/activity/albumDetailActivity", bundle);
    }

    /**
     * Opens the main (home) activity on its default tab.
     */
    public void openMainPage() {
        // Calls the two-argument navigate with a null context and no bundle.
        ArouterNavigator.navigate(null, "/module_app/activity/homeActivity");
    }
}
