package com.brimetor.art.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.app.activity.test.SecurityTestActivity;
import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;
import org.robolectric.Shadows;

/** The pages only a link reaches (a push's jumpUrl), each opened from its link as a push does. */
public class PushSchemeActivityTest extends UserTestBase {

    private void pushLoggedIn(String link) {
        loginAs(ME);
        launchMain();
        host.push(link);
        host.waitMs(1500);
    }

    private JSONObject me() {
        return backend.store().find("users", "userId", ME);
    }

    /** M3 the test menu's encryption panel: refuses before keys exist, then seals and opens both ways. */
    @Test
    public void encryptionPanelSealsAndOpensWithKeysMadeAtRunTime() {
        pushLoggedIn("/module_app/activity/testMainActivity");
        host.tap("btn_test_security");
        assertTrue(waitFor(() -> host.current() instanceof SecurityTestActivity));
        host.tap("公钥加密");
        assertEquals("请先生成密钥", text("tv_encrypt"));
        host.tap("生成密钥");
        host.tap("私钥加密");
        host.tap("公钥解密");
        host.tap("核对解密");
        assertEquals("解密结果与原文一致", text("tv_encrypt"));
        host.tap("请求加密");
        assertTrue(text("tv_encrypt_data").contains("encryptKey"));
        host.tap("请求解密");
        host.tap("核对解密");
        assertEquals("解密结果与原文一致", text("tv_encrypt"));
    }

    /** J the single-field profile editor saves the field its link names. */
    @Test
    public void profileEditorSavesTheNicknameItsLinkNames() {
        pushLoggedIn("/module_uc/activity/updateUserInfoActivity?userId=" + ME + "&userInfoType=1");
        assertEquals("修改昵称", text("titleBarTitle"));
        host.type("cet_InputText", "青山远");
        host.tap("保存");
        assertTrue(waitFor(() -> "青山远".equals(me().getString("userName"))));
    }

    /** C the watched-category editor saves the order with a category moved out. */
    @Test
    public void categoryEditorSavesTheWatchedCategories() {
        pushLoggedIn("/module_product/fragment/goodsCategoryWatchListFragment");
        assertTrue(waitShows("雕塑"));
        host.tap("雕塑");
        host.tap("确认");
        assertTrue(waitFor(() -> backend.store().doc("albums").getJSONArray("userClassify").toString()
                .contains("\"classifyName\":\"雕塑\",\"status\":0")));
    }

    /** J the limit-price setting turns quick orders on. */
    @Test
    public void limitPriceSettingTurnsQuickOrdersOn() {
        pushLoggedIn("/module_uc/fragment/LimitPriceSettingFragment");
        host.tap("iv_quick_order");
        assertTrue(waitFor(() -> me().getIntValue("quickOrderStatus") == 1 && shows("ll_percent_20")));
    }

    /** J a preset proportion stays marked once the saved settings are read back. */
    @Test
    public void limitPricePresetStaysMarkedAfterItIsSaved() {
        pushLoggedIn("/module_uc/fragment/LimitPriceSettingFragment");
        host.tap("iv_quick_order");
        assertTrue(waitShows("ll_percent_20"));
        host.tap("20%");
        assertTrue(waitFor(() -> me().getDoubleValue("floatProportion") > 0 && !shows("加载中…")));
        assertEquals(art.i8.slhn.R.drawable.general_radio_selected,
                Shadows.shadowOf(((ImageView) host.find("imageView2")).getDrawable()).getCreatedFromResId());
    }

    /** H the blind-box open records, and the consignment and password pages, open from their links. */
    @Test
    public void recordAndConsignmentLinksOpenTheirPages() {
        pushLoggedIn("i8art://box/open/record?albumId=3004");
        assertTrue(waitShows("开出 版画·归巢 #1"));
        host.push("i8art://product/resell?blind=0&albumId=3001&gId=400103");
        assertTrue(waitShows("山水·晨雾 #3"));
        host.push("i8art://product/resell/blind?blind=1&albumId=3004&gId=400403");
        assertTrue(waitShows("可寄售1个"));
        host.push("/module_product/activity/resellResetPwdActivity");
        assertTrue(waitShows("重置寄售密码"));
    }
}
