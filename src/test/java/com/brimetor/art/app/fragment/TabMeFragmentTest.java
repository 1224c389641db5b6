/*
 * Tests the Mine tab and the pages reached from it by driving the app through `host` and reading
 * views by id or shown text. Each test opens Mine as a seed user and acts as a user would. Because
 * pages fill only after their requests answer, results are polled with `waitFor` or `waitShows`.
 * Some tests change the backend store's config documents before opening Mine, so the app receives
 * the changed values when it asks for them.
 */
package com.brimetor.art.app.fragment;

import android.view.ViewGroup;

import app.util2.FileUtils;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.app.activity.AboutActivity;
import com.brimetor.art.uc.UserTestBase;
import com.brimetor.art.uc.activity.LoginActivity;
import com.brimetor.art.uc.activity.WalletListActivity;
import com.brimetor.art.x5.web.X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1 the Mine tab, J7 the wallet list, J16 about and the version check, J17 share and invite. */
public class TabMeFragmentTest extends UserTestBase {

    @Test
    public void mineShowsTheUserAndTheirStanding() {
        openMine(ME);
        // The nickname is polled because it shows only once the user's data has loaded; the fields
        // after it are then read without waiting.
        assertTrue(waitFor(() -> "青山".equals(text("tvNickname"))));
        assertEquals("UID 10001", text("tvUserId"));
        assertEquals("0x8f2a6b10001", text("tvBlockChainAddress"));
        assertEquals("已实名", text("tv_real_name_tips"));
        // `text` may give null while the view is absent, hence the check; `endsWith` accepts any
        // prefix before the number.
        assertTrue(waitFor(() -> text("tvMyPoint") != null && text("tvMyPoint").endsWith("1200")));
    }

    @Test
    public void aUserWithoutRealNameOrPointsShowsSo() {
        // User 10002 is the seed user with no real name and no points, so the points view is
        // expected hidden.
        openMine("10002");
        assertTrue(waitFor(() -> "白露".equals(text("tvNickname"))));
        assertEquals("未实名", text("tv_real_name_tips"));
        assertFalse(shows("tvMyPoint"));
    }

    @Test
    public void anEndedSessionSendsMineToTheLoginPage() {
        loginAs(ME);
        launchMain();
        // The session is ended in the store after the main page is up, so the token the app still
        // holds is refused once Mine asks for its data.
        backend.store().endSession(token());
        host.tap("ll_navi_mine");
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
    }

    @Test
    public void aboutSaysTheAppIsUpToDate() {
        openMine(ME);
        host.tap("llAboutApp");
        assertTrue(host.current() instanceof AboutActivity);
        assertEquals("v1.0.0", text("tvVersionName"));
        host.tap("tvCheckUpdate");
        // The answer comes as a toast, and no update button follows it.
        assertTrue(waitFor(() -> "当前已是最新版本".equals(toast())));
        assertFalse(shows("updateButton"));
    }

    /** J16 a newer version is offered and its package downloads from the link the answer gives. */
    @Test
    public void aNewerVersionIsOfferedAndDownloads() {
        JSONObject android = backend.store().doc("config").getJSONObject("version").getJSONObject("android");
        // A version code far above the app's own makes the check offer an update; it is set before
        // any request, so the check reads it.
        android.put("verCode", 99999);
        android.put("verUpdate", "9.9.9");
        android.put("updateContent", "修复了若干问题");
        openMine(ME);
        host.tap("llAboutApp");
        host.tap("tvCheckUpdate");
        assertTrue(waitShows("修复了若干问题"));
        File apk = new File(FileUtils.getDirectory("Download"), "app.apk");
        // The old package is deleted so a length above zero can only come from this download.
        apk.delete();
        // The first tap asks for a permission; the download starts only on the second tap, after
        // the answer.
        host.tap("updateButton");
        host.answerPermissions(true);
        host.waitMs(1100); // the permission answer lands before the second tap, as with a user
        host.tap("updateButton");
        // The download is done when the file has bytes and the update button has gone.
        assertTrue(waitFor(() -> apk.length() > 0 && !shows("updateButton")));
    }

    @Test
    public void inviteOpensTheInvitePageNamedByTheConfig() {
        String invite = backend.baseUrl() + "/invite/?is_full_screen=1";
        // The invite address points at the test backend and goes into the config before Mine loads
        // it.
        backend.store().doc("config").getJSONObject("appConfig").put("inviteUrl", invite);
        openMine(ME);
        assertTrue(waitShows("llShareFriend"));
        host.tap("llShareFriend");
        assertTrue(host.current() instanceof X5WebViewActivity);
        // The page must receive the configured address exactly, query included.
        assertEquals(invite, host.current().getIntent().getStringExtra("url"));
    }

    /** J7 the wallet list: the user's wallets, then the wallet channels to open; opening one asks for the camera first. */
    @Test
    public void walletListOpensAWalletOnceTheCameraIsAllowed() {
        openMine(ME);
        host.tap("我的钱包");
        // The list must show three rows, and the test acts on the last one (index 2).
        assertTrue(waitFor(() -> host.current() instanceof WalletListActivity && shows("rlv_listView")
                && ((ViewGroup) host.find("rlv_listView")).getChildCount() == 3));
        // The touch goes to that row's own action button, not to the row.
        assertTrue(host.touch(((ViewGroup) host.find("rlv_listView")).getChildAt(2).findViewById(art.i8.slhn.R.id.action_button)));
        // Opening waits on a permission request from the current page before the answer is given.
        assertTrue(waitFor(() -> Shadows.shadowOf(host.current()).getLastRequestedPermission() != null));
        host.answerPermissions(true);
        assertTrue(waitFor(() -> host.current() instanceof X5WebViewActivity));
        // The wallet page's address must carry a ticket from the open request.
        assertTrue(host.current().getIntent().getStringExtra("url").contains("/h5/wallet/open?ticket="));
    }

    /** J7 a wallet under maintenance: its mark, touched where it shows, tells what the stand-in says of it. */
    @Test
    public void aWalletUnderMaintenanceTellsWhyWhenItsMarkIsTouched() {
        openMine(ME);
        host.tap("我的钱包");
        assertTrue(waitShows("maintain_icon"));
        // The mark is touched at the place where it shows on screen, not tapped through the view.
        touch(host.find("maintain_icon"));
        assertEquals("余额钱包维护中", text("action_text"));
        host.tap("我知道了");
        // Tapping the dialog's button closes it, so its text no longer shows.
        assertFalse(shows("action_text"));
    }
}
