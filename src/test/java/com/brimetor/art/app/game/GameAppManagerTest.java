package com.brimetor.art.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import art.i8.slhn.R;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.UserTestBase;
import com.brimetor.art.uc.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** K5 a game app hands off to this app by its link: the user confirms age and authorises, the game gets a login code. */
public class GameAppManagerTest extends UserTestBase {

    private String handedBack() {
        Intent last = host.sentOutside.isEmpty() ? null : host.sentOutside.get(host.sentOutside.size() - 1);
        return last == null ? null : String.valueOf(last.getData());
    }

    @Test
    public void gameLinkAuthorisesTheGameAndHandsBackItsLoginCode() {
        loginAs(ME);
        host.launch(Uri.parse("xiaowo18://appkey/?type=xiaowo&appkey=YOUR_APP_ID"));
        assertTrue(waitShows("我已年满18周岁"));
        host.tap("我已年满18周岁");
        assertTrue(waitShows("同意授权"));
        host.tap("同意授权");
        assertTrue(waitFor(() -> handedBack() != null && handedBack().startsWith("xiaowo18://account/?token=")));
        JSONObject game = backend.store().doc("content").getJSONArray("openApps").getJSONObject(0);
        assertTrue(game.getJSONArray("authorizedUserIds").contains(ME));
        assertEquals(game.getJSONArray("loginCodes").getJSONObject(0).getString("code"),
                handedBack().substring("xiaowo18://account/?token=".length()));
    }

    /**
     * K: home's 短剧 cell asks a logged-out user to log in, then to authorise the playlet app. Here the app's
     * check answers before the main page shows again, so its answer reaches it as the page starts.
     */
    @Test
    public void playletCellAsksToAuthoriseOnceLoggedIn() throws InterruptedException {
        launchMain();
        assertTrue(host.touch(((View) host.find("短剧").getParent()).findViewById(R.id.home_fixed_item_new_cl)));
        host.settle();
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
        fillLogin(MY_PHONE);
        assertTrue(host.touch(host.find("textView3")));
        runMainThreadOnly(() -> console.toString().contains("/open/game/isAlreadyAuth"));
        assertTrue(waitShows("同意授权"));
    }

    /** Runs the main thread alone (no page opens or closes meanwhile) until the condition holds, and 500 ms on. */
    private void runMainThreadOnly(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void gameOrderLinkPaysWithDiamondsAfterThePassword() {
        loginAs(ME);
        host.launch(Uri.parse("xiaowo18://orderid/?type=xiaowo&orderId=G1001"));
        assertTrue(waitShows("pay_pwd_input"));
        host.type("pay_pwd_input", "123456");
        assertTrue(waitFor(() -> String.valueOf(handedBack()).startsWith("xiaowo18://pay/?success=1")));
        assertEquals("1000", user(ME).getString("points"));
    }
}
