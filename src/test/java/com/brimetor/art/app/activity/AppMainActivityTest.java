package com.brimetor.art.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.PayChannelCache;
import app.prefs2.UserHawkPrefs;
import app.tab.TabMarketFragment;
import art.i8.slhn.R;
import art.i8.slhn.host.AppHost;
import art.i8.slhn.host.AppTestBase;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.app.fragment.TabMeFragment;
import com.brimetor.art.uc.activity.LoginActivity;

import org.junit.Test;

import user.UserManager;

/** The main shell: bottom tabs, the start-up loads (version, config, user) and the dialogs they bring. */
public class AppMainActivityTest extends AppTestBase {

    private Fragment shownTab() {
        return shownTab(host);
    }

    /** The tab page shown now on the main screen. */
    static Fragment shownTab(AppHost host) {
        // Returns the first fragment in the tab_content container that is added and not hidden, so
        // kept but hidden tab pages are skipped; null if none matches. host.current() must be a
        // FragmentActivity or the cast throws.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.tab_content && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private JSONObject appConfig() {
        // Puts made on this object before launch() are what the start-up config load is expected
        // to read, as the maintenance test relies on.
        return backend.store().doc("config").getJSONObject("appConfig");
    }

    @Test
    public void mineAsksLoggedOutUserToLogIn() {
        launch();
        host.tap("ll_navi_mine");
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void mineShowsLoggedInUser() {
        loginAs("10001");
        launch();
        host.tap("ll_navi_mine");
        assertTrue(shownTab() instanceof TabMeFragment);
        assertNotNull(host.find("青山"));
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        JSONObject android = backend.store().doc("config").getJSONObject("version").getJSONObject("android");
        android.put("verCode", 101);
        android.put("updateContent", "修复已知问题");
        launch();
        assertTrue(waitFor(() -> host.find("updateButton") != null));
        assertEquals("版本号v101", ((TextView) host.find("versionText")).getText().toString());
        assertNotNull(host.find("修复已知问题"));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.iv_mine_red_point).getVisibility());
        host.tap("skipButton");
        assertTrue(waitFor(() -> host.find("updateButton") == null));
        // the main page's next checks (its refresh, a new start) leave a skipped version alone
        host.restart();
        // A fixed wait rather than waitFor: waiting for the button to be absent would pass at
        // once, before the refresh had a chance to show it.
        host.waitMs(2500);
        assertNull(host.find("updateButton"));
    }

    @Test
    public void currentVersionOffersNoUpdate() {
        launch();
        // Same fixed wait as above, so a late update dialog would have time to show before its
        // absence is asserted.
        host.waitMs(1500);
        assertNull(host.find("updateButton"));
        assertEquals(View.GONE, host.current().findViewById(R.id.iv_mine_red_point).getVisibility());
    }

    @Test
    public void maintenanceFlagShowsMaintenanceDialog() {
        appConfig().put("maintainFlag", 1);
        launch();
        assertTrue(waitFor(() -> host.find("maintain_layout") != null));
    }

    @Test
    public void freeTradeModeShowsMarketAndMineOnly() {
        UserHawkPrefs.INSTANCE.setFreeTradeArea(true);
        launch();
        // The home item is reached from the root of a visible view; tapping ll_navi_home
        // afterwards must still leave the market tab shown.
        assertEquals(View.GONE, host.find("tv_navi_market").getRootView().findViewById(R.id.ll_navi_home).getVisibility());
        assertTrue(shownTab() instanceof TabMarketFragment);
        host.tap("ll_navi_home");
        assertTrue(shownTab() instanceof TabMarketFragment);
    }

    @Test
    public void userInfoIsRefreshedFromServer() {
        loginAs("10001");
        // The nickname changes only in the store, after loginAs saved the old one, so 青山二 can come
        // only from the start-up user refresh.
        backend.store().find("users", "userId", "10001").put("userName", "青山二");
        launch();
        assertTrue(waitFor(() -> "青山二".equals(UserManager.getInstance().getNickName())));
    }

    @Test
    public void expiredSessionOpensLoginPage() {
        loginAs("10001");
        backend.store().endSession(UserManager.getInstance().getToken());
        launch();
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
    }

    @Test
    public void antiFraudNoticeShowsOnce() {
        launch();
        assertNotNull(host.find("温馨提示"));
        host.tap("我知道了");
        assertNull(host.find("温馨提示"));
        // the app is closed and opened again
        host.current().finish();
        // Lets the finish complete before the relaunch, so the second launch starts a fresh main
        // activity.
        host.settle();
        launch();
        assertTrue(host.current() instanceof AppMainActivity);
        assertNull(host.find("温馨提示"));
    }

    @Test
    public void loggedInStartKeepsPointBalances() {
        loginAs("10001");
        launch();
        assertTrue(waitFor(() -> UserManager.getInstance().getDiamondCount(1) == 1200));
    }

    @Test
    public void loggedInStartKeepsPayChannels() {
        loginAs("10001");
        launch();
        assertTrue(waitFor(() -> PayChannelCache.getInstance().getCachedMarketPayChannels(false) != null));
    }
}
