package art.i8.slhn.host;

import android.app.Activity;
import android.app.Application;

import art.i8.slhn.ShadowArouterClassUtils;
import art.i8.slhn.ShadowRealViewAnimator;

import app.prefs2.UserHawkPrefs;
import backend.StubServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimetor.api.uc.bean.UserInfoBean;
import user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/**
 * Tests begin behind the signing-certificate check, as the start does: the backend stand-in runs on a free
 * port, the app is pointed at it through its own host settings, and the real AppApplicationLike has run.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", application = Application.class, shadows = {ShadowArouterClassUtils.class, ShadowRealViewAnimator.class})
public abstract class AppTestBase {

    protected StubServer backend;
    protected AppHost host;
    /** What the stand-in printed, e.g. the SMS codes it sent. */
    protected final java.io.ByteArrayOutputStream backendConsole = new java.io.ByteArrayOutputStream();

    @Before
    public void startApp() throws Exception {
        PrintStream quiet = new PrintStream(backendConsole, true, "UTF-8");
        backend = StubServer.start(0, Boolean.getBoolean("stub.verbose") ? System.out : quiet);
        AppHost.startBehindCheck(backend);
        host = new AppHost(System.out);
    }

    @After
    public void stopBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        AppHost.endProcess();
    }

    /** Starts the launcher activity and lets the start-up work finish. */
    protected Activity launch() {
        host.launch();
        // the launch screen hands over once its root check is done, later on a busy machine
        waitFor(() -> !(host.current() instanceof com.brimetor.art.app.AppLauncherActivity));
        host.waitMs(1000);
        return host.current();
    }

    /**
     * Logs in as a user of the stand-in the way LoginActivity keeps a successful login: a session on the
     * stand-in, its token and the user's info saved by UserManager, the id in UserHawkPrefs. Call before launch().
     */
    protected void loginAs(String userId) {
        JSONObject u = backend.store().find("users", "userId", userId);
        String token = backend.store().newSession(userId);
        UserInfoBean info = JSON.parseObject(u.toJSONString(), UserInfoBean.class);
        UserManager.getInstance().saveLoginInfo(token, true, !u.getJSONArray("wallets").isEmpty(), info);
        UserHawkPrefs.INSTANCE.setUserId(userId);
    }

    /** Waits (running the main looper) until the condition holds; false after the timeout. */
    protected boolean waitFor(BooleanSupplier condition) {
        return host.waitFor(15000, condition);
    }

    /** Whether the drawer shown as that key stands fully open; a finger on a drawer that still slides catches it. */
    protected boolean drawerStandsOpen(String key) {
        android.view.View drawer = host.find(key);
        return drawer != null && ((androidx.drawerlayout.widget.DrawerLayout) drawer.getParent()).isDrawerOpen(drawer);
    }

    /** Whether the pager's current page has come to rest on screen; a finger on a pager that still moves stops it instead. */
    protected static boolean pageRests(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pageOf(pager.getChildAt(i)) == pager.getCurrentItem()) {
                return pager.getChildAt(i).getLeft() == pager.getScrollX();
            }
        }
        return false;
    }

    /** The position of the page a ViewPager child shows. */
    protected static int pageOf(android.view.View page) {
        try {
            java.lang.reflect.Field f = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
            f.setAccessible(true);
            return f.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
