package com.brimetor.art.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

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
