package com.brimetor.art.uc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import art.i8.slhn.host.AppHost;
import art.i8.slhn.host.AppTestBase;

import backend.StubServer;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.activity.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import router.ArouterNavigator;
import user.UserManager;

import static org.junit.Assert.assertTrue;

/**
 * Tests of the user centre, web pages and chat: the stand-in's console is kept, so a test reads the SMS code
 * sent to a phone and logs in as a user does; helpers read what shows.
 */
public abstract class UserTestBase extends AppTestBase {

    protected static final String ME = "10001";
    protected static final String MY_PHONE = "13800000001";
    protected final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /** A failing test prints the screen it ended on. */
    @Rule
    public final TestWatcher dump = new TestWatcher() {
        @Override
        protected void failed(Throwable e, Description d) {
            if (host != null) {
                host.screen();
            }
        }
    };

    @Before
    @Override
    public void startApp() throws Exception {
        backend = StubServer.start(0, new PrintStream(console, true, "UTF-8"));
        AppHost.startBehindCheck(backend);
        host = new AppHost(System.out);
    }

    /** Waits up to 15 s: the machine may be busy. */
    @Override
    protected boolean waitFor(BooleanSupplier condition) {
        return host.waitFor(15000, condition);
    }

    /** The last SMS code the stand-in sent to the phone, or null. */
    protected String smsCodeOf(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": \\D*(\\d{6})").matcher(new String(console.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** On the login page: types the phone, agrees, asks for the code and types it; taps log in. */
    protected void loginOnPage(String phone) {
        fillLogin(phone);
        host.tap("textView3");
        assertTrue("login page closed", waitFor(() -> !(host.current() instanceof LoginActivity)));
        host.waitMs(500);
    }

    /** The same, short of the tap on log in. */
    protected void fillLogin(String phone) {
        // as long as a user takes to read the page: its start-up work (e.g. the main page's 250 ms
        // move off Mine on the logged-out event) is done before the login lands
        host.waitMs(1000);
        host.tap("我知道了");
        host.type("et_pwd", phone);
        host.tap("cb_selection");
        host.tap("textView2");
        assertTrue("SMS code sent", waitFor(() -> smsCodeOf(phone) != null));
        host.type("et_smscode", smsCodeOf(phone));
    }

    /** Starts the app and waits for its main page, past the start-up notice. */
    protected void launchMain() {
        launch();
        assertTrue("main page", waitShows("ll_navi_mine"));
        host.tap("我知道了");
    }

    /** Starts the app and opens Mine, which asks for a login first; logs in there as a user does. */
    protected void launchAndLogIn(String phone) {
        launchMain();
        host.tap("ll_navi_mine");
        assertTrue("login page", waitFor(() -> host.current() instanceof LoginActivity));
        loginOnPage(phone);
        host.tap("我知道了");
    }

    /** Logged in as the user (a session on the stand-in), starts the app and opens Mine. */
    protected void openMine(String userId) {
        loginAs(userId);
        launchMain();
        host.tap("ll_navi_mine");
        host.waitMs(800);
    }

    /** Opens a route as the app does, from the current activity, and lets it load. */
    protected Activity open(String path, Bundle extras) {
        ArouterNavigator.navigate(host.current(), path, extras == null ? new Bundle() : extras);
        host.settle();
        host.waitMs(800);
        return host.current();
    }

    protected static Bundle extras(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putString(keyValues[i], keyValues[i + 1]);
        }
        return b;
    }

    /** Logged in as ME, Mine → 我的藏品 → the category at that place (0 the digital pieces, 1 NFR) → its pieces. */
    protected void openMyArtCategory(int place) {
        openMine(ME);
        host.tap("我的藏品");
        assertTrue(waitFor(() -> ((ViewGroup) host.find("classifyList")).getChildCount() == 2));
        assertTrue(host.touch(((ViewGroup) host.find("classifyList")).getChildAt(place).findViewById(art.i8.slhn.R.id.classify_image_view)));
        host.settle();
    }

    /** The text shown by the view with that id name, or null when none shows. */
    protected String text(String id) {
        View v = host.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    protected boolean shows(String idOrText) {
        return host.find(idOrText) != null;
    }

    /** A finger on the view, as the start's tap: scrolled into view first, then on its shown part (see AppHost.touch). */
    protected void touch(View view) {
        assertTrue("some part of the view shows", host.touch(view));
    }

    /** Waits until the view with that id or text shows. */
    protected boolean waitShows(String idOrText) {
        return waitFor(() -> host.find(idOrText) != null);
    }

    /** The text of the last toast, or null. */
    protected String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View v = t.getView().findViewById(art.i8.slhn.R.id.toastMessageText);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The stand-in's record of the user. */
    protected JSONObject user(String userId) {
        return backend.store().find("users", "userId", userId);
    }

    protected String token() {
        return UserManager.getInstance().getToken();
    }
}
