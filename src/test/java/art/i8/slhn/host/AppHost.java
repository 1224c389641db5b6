package art.i8.slhn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.common.MainThreadHelper;
import app.config.LoginUtils;
import app.init.AppInit;
import app.util2.JsonUtils;
import storage.SpUtils;
import appconfig.ServerUrlConfig;
import appconfig.StringConstants;
import app.prefs.PrefixedStore;
import app.prefs.SafeStorage;
import app.prefs.SecureStore;
import app.prefs.UnclearStore;
import app.prefs2.UserHawkPrefs;
import app.storage.KeyValueStore;
import com.syrovio.commonmodule.sp2.BaseHawkSharedPrefs;
import app.config.UpdateManager;
import store.DataCache;
import user.UserManager;
import web.WebConfigManager;
import app.util3.ContextKt;
import art.i8.slhn.BuildConfig;
import app.rest.BaseApiManager;
import backend.StubServer;
import com.brimetor.art.app.AppApplicationLike;
import com.brimetor.art.app.manager.AdManager;
import com.brimetor.art.app.pagedialog.main.MainPageAdManager;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import order.OrderActionHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone for the start command and the tests: starts the app the way Android does, follows the
 * activities it opens, and acts as its user (tap, type, back, wait, screen, shot).
 */
public final class AppHost {

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final Set<ConnectivityManager.NetworkCallback> toldOfNetwork =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;
    /** The activity whose permission request the system's dialog shows now, or null; and its request. */
    private Activity permissionAsker;
    private Intent permissionRequest;
    /** The activities started for a result, each with the one that started it and its request. */
    private final Map<Activity, ResultTo> resultTo = new HashMap<>();
    private int toastsSeen;
    private long toastShownAt;

    public AppHost(PrintStream out) {
        this.out = out;
    }

    /**
     * Begins behind the signing-certificate check: under a plain Application, creates the real
     * AppApplicationLike and runs onBaseContextAttached, then the steps of onCreate in their order, leaving out
     * only the check (startSignCheck), which this unsigned build can't pass.
     */
    public static AppApplicationLike startBehindCheck() throws Exception {
        return startBehindCheck(null);
    }

    /**
     * The same, with the app pointed at the backend stand-in the way its environment switch does it: the host
     * settings JSON stored under host_config_info_key, which restoreHostConfig hands to ServerUrlConfig. Without
     * a backend (a new process of the app) the hosts it stored stay.
     */
    public static AppApplicationLike startBehindCheck(StubServer backend) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android names the app's process after its package (WorkManager runs work only in that process);
        // Robolectric leaves the name unset
        app.getApplicationInfo().processName = app.getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(app.getPackageName());
        // a new process: nothing kept from the Application of a test before (Robolectric makes one per test)
        for (Class<?> store : new Class<?>[] {SafeStorage.class, SecureStore.class, UnclearStore.class,
                PrefixedStore.class, DataCache.class, SpUtils.class, WebConfigManager.class, UpdateManager.class,
                OrderActionHelper.class}) {
            renewStatic(store, "instance", null);
        }
        Constructor<UserManager> newUserManager = UserManager.class.getDeclaredConstructor();
        newUserManager.setAccessible(true);
        // its instance field is final (compiled code may keep the first one): the one instance starts over
        UserManager fresh = newUserManager.newInstance();
        for (Field f : UserManager.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(UserManager.getInstance(), f.get(fresh));
            }
        }
        renewStatic(ContextKt.class, "appContext", app);
        // ARouter keeps the context of its first init (later inits are skipped) to start activities with
        renewStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        renewStatic(ContextKt.class, "appResources", app.getResources());
        // the main page's dialogs keep their state in Kotlin objects, once a process
        renewStatic(MainPageAdManager.class, "pendingData", null);
        renewStatic(MainPageAdManager.class, "dialogShowing", false);
        renewStatic(MainPageAdManager.class, "suppressed", false);
        renewStatic(AdManager.class, "isAdPending", false);
        // the event bus of a process: the pages of a test before no longer hear this one's events
        renewStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // What Tinker's loader hands an ApplicationLike on a device with no patch installed
        Intent loaderResult = new Intent();
        ShareIntentUtil.setIntentReturnCode(loaderResult, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST);
        loaderResult.putExtra(ShareIntentUtil.INTENT_PATCH_COST_TIME, 0L);
        AppApplicationLike like = new AppApplicationLike(app, ShareConstants.TINKER_ENABLE_ALL, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), loaderResult);
        like.onBaseContextAttached(app);
        // AppApplicationLike.onCreate, step by step, without startSignCheck
        AppInit.init(app);
        if (backend != null) {
            useBackend(backend.baseUrl());
            // the app's RSA keys are not in its source: the stand-in's pair takes their place
            BaseApiManager.rsaPublicKey = backend.rsaPublicKey();
            BaseApiManager.rsaPrivateKey = backend.rsaPrivateKey();
        }
        MainThreadHelper.getInstance().resetHandler();
        LoginUtils.init(app, BuildConfig.DEBUG, ServerUrlConfig.flavor);
        Method initBugly = AppApplicationLike.class.getDeclaredMethod("initBugly");
        initBugly.setAccessible(true);
        initBugly.invoke(like);
        if (AppApplicationLike.isMainProcess(StringConstants.opaqueToken)) {
            like.init();
        }
        return like;
    }

    /**
     * Ends the app's process as far as a next test can tell: the stores that the app's objects keep open
     * (which outlive Robolectric's per-test files) are emptied, so a next test starts as a fresh install.
     */
    public static void endProcess() throws Exception {
        endRunningWork();
        // the user's store is opened once a process, on the first test's app, so this test's cache misses it
        Field userStore = BaseHawkSharedPrefs.class.getDeclaredField("sharedPrefsHawk$delegate");
        userStore.setAccessible(true);
        kotlin.Lazy<?> kept = (kotlin.Lazy<?>) userStore.get(UserHawkPrefs.INSTANCE);
        if (kept.isInitialized()) {
            ((KeyValueStore) kept.getValue()).clear();
        }
        // the database too is opened once a process: a next test opens its own, without this one's cached pages
        renewStatic(database.AppDatabase.class, "instance", null);
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        Map<?, ?> byPackage = (Map<?, ?>) cache.get(null);
        for (Object files : byPackage == null ? List.of() : byPackage.values()) {
            for (Object prefs : ((Map<?, ?>) files).values()) {
                ((SharedPreferences) prefs).edit().clear().commit();
            }
        }
    }

    /** A process's timers and requests in flight end with it, and don't land in the next one's app. */
    private static void endRunningWork() {
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        if (app.rest.RestApiClient.httpClient != null) {
            app.rest.RestApiClient.httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * The app's process ends, as when the user quits it and the system reclaims it, and starts again from the
     * launcher: its activities and windows go, what it stored (key-value stores, files, databases, the hosts
     * its environment switch chose) stays, what the process held is renewed, and the backend stand-in keeps
     * running with its state.
     */
    public Activity restart() throws Exception {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            c.get().finish();
            c.pause().stop().destroy();
        }
        newProcess();
        return launch();
    }

    /**
     * Whether the app ended its own process (Process.killProcess, as SystemUtils.restartApp does): as on
     * Android, that process runs nothing more, its activities go without a call, and a new process begins,
     * which opens what the app started before it ended.
     */
    private boolean processEnded() {
        if (!ShadowProcess.wasKilled(android.os.Process.myPid())) {
            return false;
        }
        ShadowProcess.clearKilledProcesses();
        out.println("(the app ended its process; a new one starts)");
        stack.clear();
        try {
            newProcess();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** The process's windows go, its work ends, and a new process begins behind the check. */
    private void newProcess() throws Exception {
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object g = wmg.getMethod("getInstance").invoke(null);
        Field views = wmg.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object v : new ArrayList<>((List<?>) views.get(g))) {
            wmg.getMethod("removeView", View.class, boolean.class).invoke(g, v, true);
        }
        endRunningWork();
        permissionAsker = null;
        resultTo.clear();
        startBehindCheck(null);
    }

    /** Sets a static field that the app resolves once per process, final or not. */
    private static void renewStatic(Class<?> owner, String name, Object value) throws Exception {
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        Field f = owner.getDeclaredField(name);
        if (f.getType() == boolean.class) {
            unsafe.putBoolean(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), (Boolean) value);
        } else {
            unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), value);
        }
    }

    /** Stores the environment switch's host settings, every host on the given backend (http://host:port). */
    public static void useBackend(String backendUrl) {
        java.net.URI u = java.net.URI.create(backendUrl);
        String host = u.getScheme() + "://" + u.getHost();
        Map<String, Object> config = new HashMap<>();
        config.put("APP_BASE_SERVER_URL", host);
        config.put("APP_BASE_SERVER_PORT", u.getPort());
        config.put("APP_BASE_SERVER_URL_TGW", host);
        config.put("APP_BASE_SERVER_PORT_TGW", u.getPort());
        config.put("APP_BASE_PUBLIC_URL", host);
        config.put("APP_BASE_PUBLIC_PORT", u.getPort());
        config.put("APP_BASE_FILE_SERVER_URL", host);
        config.put("APP_BASE_FILE_SERVER_PORT", u.getPort());
        config.put("APP_BASE_WEB_URL", backendUrl);
        config.put("APP_BASE_IMAGE_URL", backendUrl);
        config.put("APP_BASE_DOWNF_URL", backendUrl);
        config.put("LOCAL_BASE_PATH_FILE", "");
        SpUtils.getInstance().put("host_config_info_key", JsonUtils.toJsonString(config));
    }

    /** Starts the activity of the manifest's MAIN/LAUNCHER intent. */
    public Activity launch() {
        return launch(null);
    }

    /** The same, as a link that names the app opens it: the link is the launching intent's data. */
    public Activity launch(android.net.Uri link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(query, 0);
        if (ri == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        Intent intent = new Intent(query).setClassName(ri.activityInfo.packageName, ri.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(link);
        start(intent);
        settle();
        return current();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            ActivityController<? extends Activity> top = stack.peek();
            boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
            boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            ActivityController<? extends Activity> existing = null;
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass() == cls && !c.get().isFinishing()) {
                    existing = c;
                    break;
                }
            }
            if (existing != null && (singleTask || clearTop || singleTop && existing == top)) {
                // the task already holds it: the ones above it close and it gets the new intent
                while (stack.peek() != existing) {
                    ActivityController<? extends Activity> above = stack.pop();
                    above.get().finish();
                    destroy(above);
                }
                if (existing == top) {
                    existing.pause();
                    existing.newIntent(intent);
                    existing.resume();
                } else {
                    // as Android: restarted, then the new intent, then resumed
                    existing.restart();
                    existing.newIntent(intent);
                    existing.resume();
                }
                return;
            }
            if (top != null && !top.get().isFinishing()) {
                top.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(c);
            c.setup();
            if (top != null && !top.get().isFinishing()) {
                top.stop();
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            out.println("! cannot start " + intent + ": " + e);
        }
    }

    /** Runs what is due on the main thread, opens the activities started meanwhile and closes finished ones. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int guard = 0; guard < 20; guard++) {
            // looked for before the main thread runs on, as an ended process runs nothing more
            boolean changed = processEnded();
            tellNetworkCallbacks();
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() != toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                toastShownAt = SystemClock.uptimeMillis();
            }
            changed |= processEnded();
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, on Robolectric's other list
                Intent next = started.intent;
                if (PERMISSIONS.equals(next.getAction())) {
                    String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    permissionAsker = current();
                    permissionRequest = next;
                    out.println("(the app asks for permissions: " + (asked == null ? "-" : String.join(", ", asked)) + "; allow or deny)");
                    continue;
                }
                if (next.getComponent() == null) {
                    ResolveInfo ri = app.getPackageManager().resolveActivity(next, 0);
                    if (ri == null) {
                        sentOutside.add(next);
                        out.println("! no activity for " + next);
                        continue;
                    }
                    // a copy: the request stays as the app made it, to hand the result back by
                    next = new Intent(next).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                }
                Activity starter = current();
                start(next);
                if (started.requestCode >= 0 && starter != null && current() != starter) {
                    resultTo.put(current(), new ResultTo(starter, started.intent));
                }
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                destroy(done);
                if (done.get() == permissionAsker) {
                    permissionAsker = null;
                }
                ResultTo r = resultTo.remove(done.get());
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    // a page started for a result hands it back as it closes, before its starter resumes
                    if (r != null && !r.starter.isDestroyed()) {
                        shadowOf(r.starter).receiveResult(r.request, shadowOf(done.get()).getResultCode(),
                                shadowOf(done.get()).getResultIntent());
                    }
                    stack.peek().resume();
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /** An activity that started another for a result, and the request it made. */
    private record ResultTo(Activity starter, Intent request) {
    }

    /** Closes an activity as Android does, and with it its windows: the dialogs shown in it, the popups over it. */
    private static void destroy(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        View decor = a.getWindow().peekDecorView();
        IBinder popups = decor == null ? null : decor.getWindowToken();
        c.pause().stop().destroy();
        for (IBinder token : new IBinder[] {a.getActivityToken(), popups}) {
            if (token != null) {
                WindowManagerGlobal.getInstance().closeAll(token, null, null);
            }
        }
    }

    /**
     * Answers the permission request shown now, as the user does in the system's dialog: the permissions are
     * granted or denied, and the answer goes to the asking activity's result path.
     */
    public void answerPermissions(boolean allow) {
        Activity asker = permissionAsker;
        permissionAsker = null;
        if (asker == null) {
            out.println("! no permission request is shown");
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(asked);
            // the package manager's answer too (PackageManager.checkPermission): one grant, as on Android
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            for (String permission : asked) {
                int i = Arrays.asList(info.requestedPermissions).indexOf(permission);
                if (i < 0) {
                    i = info.requestedPermissions.length;
                    info.requestedPermissions = Arrays.copyOf(info.requestedPermissions, i + 1);
                    info.requestedPermissions[i] = permission;
                    info.requestedPermissionsFlags = Arrays.copyOf(info.requestedPermissionsFlags, i + 1);
                }
                info.requestedPermissionsFlags[i] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
            }
        } else {
            shadowOf(app).denyPermissions(asked);
        }
        // the system's answer goes the way Android hands it: the asking activity's result of the request
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(asker).receiveResult(permissionRequest, Activity.RESULT_OK, answer);
        settle();
    }

    /** Opens a link as tapping a push notification does: PushSchemeActivity with the link as its jumpUrl. */
    public Activity push(String link) {
        Application app = RuntimeEnvironment.getApplication();
        start(new Intent().setClassName(app, "com.brimetor.art.app.activity.PushSchemeActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("jumpUrl", link));
        settle();
        return current();
    }

    /** What the app handed to other apps (a browser, a game, a store), which this host doesn't run. */
    public final List<Intent> sentOutside = new ArrayList<>();

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The phone is online: Android tells each network callback, as it registers, of the connected network (WorkManager
     * waits for that before it runs work that needs a connection); Robolectric tells none.
     */
    private static void tellNetworkCallbacks() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Set<ConnectivityManager.NetworkCallback> registered = shadowOf(cm).getNetworkCallbacks();
        Network network = cm.getActiveNetwork();
        toldOfNetwork.retainAll(registered);
        if (network == null) {
            return;
        }
        NetworkCapabilities online = new NetworkCapabilities.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
                .build();
        for (ConnectivityManager.NetworkCallback callback : registered) {
            if (toldOfNetwork.add(callback)) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, online);
                callback.onBlockedStatusChanged(network, false);
            }
        }
    }

    /** Runs the main looper along with real time while background work finishes, for up to ms. */
    public boolean waitFor(long ms, BooleanSupplier done) {
        long start = System.nanoTime();
        long last = start;
        while (true) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            windows().forEach(AppHost::drawFrame);
            settle();
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            if (now - start > ms * 1_000_000L) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * A drawer, a pager or a scrolling view moves on only as frames are drawn (its computeScroll), which this host's
     * windows (no surface) never are: each shown view moves on as a frame's draw would move it.
     */
    private static void drawFrame(View v) {
        if (!v.isShown()) {
            return;
        }
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                drawFrame(g.getChildAt(i));
            }
        }
    }

    public void waitMs(long ms) {
        waitFor(ms, null);
    }

    /** Window roots shown now, bottom to top: the current activity's window, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            roots.addAll((List<View>) f.get(g));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<View> shown = new ArrayList<>();
        Activity a = current();
        View decor = a == null ? null : a.getWindow().getDecorView();
        if (decor != null) {
            shown.add(decor);
        }
        for (View v : roots) {
            if (v == decor || !v.isShown() || isOtherActivity(v)) {
                continue;
            }
            shown.add(v);
        }
        return shown;
    }

    private boolean isOtherActivity(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != current() && c.get().getWindow().peekDecorView() == root) {
                return true;
            }
        }
        return false;
    }

    /** The current activity, then each shown view: id name, class, text, enabled and checked. */
    public void screen() {
        Activity a = current();
        out.println("activity " + (a == null ? "-" : a.getClass().getName()));
        List<View> ws = windows();
        for (int i = 0; i < ws.size(); i++) {
            View w = ws.get(i);
            out.println(i == 0 ? "window" : "window (dialog or popup) " + w.getClass().getSimpleName());
            dump(w, "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && SystemClock.uptimeMillis() - toastShownAt < (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            StringBuilder text = new StringBuilder();
            if (toast.getView() == null) {
                text.append(ShadowToast.getTextOfLatestToast());
            } else {
                texts(toast.getView(), text);
            }
            out.println("toast \"" + text.toString().trim() + "\"");
        }
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private void dump(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        StringBuilder sb = new StringBuilder(indent);
        sb.append(idName(v)).append(' ').append(v.getClass().getSimpleName());
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append(" \"").append(t.toString().replace('\n', ' ')).append('"');
            }
            CharSequence h = ((TextView) v).getHint();
            if ((t == null || t.length() == 0) && h != null && h.length() > 0) {
                sb.append(" hint=\"").append(h).append('"');
            }
        }
        if (!v.isEnabled()) {
            sb.append(" disabled");
        }
        if (!reachable(v)) {
            sb.append(" (off screen)");
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked() || v.isSelected()) {
            sb.append(" checked");
        }
        out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    /**
     * The top-most view whose id name or shown text is the given one and that shows some part on screen, or would
     * once the scrolling lists and pages holding it are scrolled; one that shows now comes first.
     */
    public View find(String key) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            List<View> hits = new ArrayList<>();
            findAll(ws.get(i), key, hits);
            View reachable = null;
            for (int j = hits.size() - 1; j >= 0; j--) {
                if (showsNow(hits.get(j))) {
                    return hits.get(j);
                }
                if (reachable == null) {
                    reachable = hits.get(j);
                }
            }
            if (reachable != null) {
                return reachable;
            }
        }
        return null;
    }

    private static boolean matches(View v, String key) {
        return key.equals(idName(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText());
    }

    /** The views with that id name or text that show or can be scrolled into view, in the order screen prints them. */
    private static void findAll(View v, String key, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (matches(v, key) && reachable(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), key, found);
            }
        }
    }

    private static boolean showsNow(View v) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && !r.isEmpty();
    }

    /**
     * Whether some part of the view shows, or would once scrolled: it has a size, and each parent leaves some of it,
     * except along the axis in which a scrolling list or page can bring it in (a pager's pages don't count as that).
     */
    private static boolean reachable(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        android.graphics.RectF r = new android.graphics.RectF(0, 0, v.getWidth(), v.getHeight());
        View child = v;
        while (true) {
            if (!child.getMatrix().isIdentity()) {
                child.getMatrix().mapRect(r);
            }
            if (!(child.getParent() instanceof View)) {
                return r.intersect(0, 0, child.getWidth(), child.getHeight());
            }
            View g = (View) child.getParent();
            r.offset(child.getLeft() - g.getScrollX(), child.getTop() - g.getScrollY());
            boolean pager = g instanceof androidx.viewpager.widget.ViewPager || g.getParent() instanceof androidx.viewpager2.widget.ViewPager2;
            boolean scrollsX = !pager && (g.canScrollHorizontally(1) || g.canScrollHorizontally(-1));
            boolean scrollsY = !pager && (g.canScrollVertically(1) || g.canScrollVertically(-1) || headerMoves(g));
            boolean clips = !(g instanceof ViewGroup) || ((ViewGroup) g).getClipChildren();
            float[] x = clips || scrollsX ? clip(r.left, r.right, g.getWidth(), scrollsX) : new float[] {r.left, r.right};
            float[] y = clips || scrollsY ? clip(r.top, r.bottom, g.getHeight(), scrollsY) : new float[] {r.top, r.bottom};
            if (x == null || y == null) {
                return false;
            }
            r.set(x[0], y[0], x[1], y[1]);
            child = g;
        }
    }

    /**
     * The part from..to that a parent of that size leaves along one axis, or null if none; where the parent scrolls that
     * way, a part lying outside it is taken as scrolled in at its start.
     */
    private static float[] clip(float from, float to, int size, boolean scrolls) {
        float start = Math.max(from, 0);
        float end = Math.min(to, size);
        if (scrolls && start >= end) {
            start = 0;
            end = Math.min(to - from, size);
        }
        return start < end ? new float[] {start, end} : null;
    }

    /**
     * A header that still collapses, so that scrolling the page up moves it out of the way first, or that has collapsed
     * and comes back as the page is scrolled down.
     */
    private static boolean headerMoves(View g) {
        if (g instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
            for (int i = 0; i < ((ViewGroup) g).getChildCount(); i++) {
                View c = ((ViewGroup) g).getChildAt(i);
                if (c instanceof com.google.android.material.appbar.AppBarLayout
                        && (((com.google.android.material.appbar.AppBarLayout) c).getTotalScrollRange() + c.getTop() > 0 || c.getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps a view by id name or shown text, as a finger does (see touch); "KEY N" with none shown as the whole taps
     * the N-th (from 0) of those shown as KEY, in the order screen prints them.
     */
    public boolean tap(String key) {
        View v = find(key);
        java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("(.+)\\s+(\\d+)").matcher(key);
        if (v == null && numbered.matches()) {
            List<View> shown = new ArrayList<>();
            for (View w : windows()) {
                findAll(w, numbered.group(1), shown);
            }
            int n = Integer.parseInt(numbered.group(2));
            if (n < shown.size()) {
                v = shown.get(n);
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                out.println("(tapped " + numbered.group(1) + " " + n + " of " + shown.size() + ": "
                        + v.getClass().getSimpleName() + " at " + at[0] + "," + at[1] + ")");
            }
        }
        if (v == null) {
            out.println("! nothing shown as " + key);
            return false;
        }
        if (!holder(v).isEnabled()) {
            // a touch on a disabled view clicks nothing
            out.println("(" + key + " is disabled: nothing happens)");
            return false;
        }
        return touch(v, key);
    }

    /** The clickable view that holds v (v itself if it is clickable), or v where none does. */
    private static View holder(View v) {
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target == null || !target.isClickable() ? v : target;
    }

    /**
     * A finger on the view: a list or page that holds it above, below or beside what shows is scrolled first, and a
     * header that has collapsed over it comes back; then a down and an up land, through its window, at the centre of
     * its shown part, or where another touchable view takes that point, at the point of the shown part nearest it that
     * reaches the view (or the clickable view holding it). False when no part of it shows, or when it is covered.
     */
    public boolean touch(View v) {
        return touch(v, idName(v));
    }

    private boolean touch(View v, String key) {
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle();
            for (View p = v; p.getParent() instanceof View && !showsNow(v); p = (View) p.getParent()) {
                if (p instanceof com.google.android.material.appbar.AppBarLayout && p.getTop() < 0) {
                    // a user drags the collapsed header back down
                    com.google.android.material.appbar.AppBarLayout bar = (com.google.android.material.appbar.AppBarLayout) p;
                    bar.setExpanded(true, true);
                    waitFor(1000, () -> showsNow(v) && bar.getTop() >= 0);
                }
            }
            if (!v.isShown() || !v.getGlobalVisibleRect(shown) || shown.isEmpty()) {
                out.println("! nothing shown as " + key);
                return false;
            }
        }
        View root = v.getRootView();
        View target = holder(v);
        float cx = shown.exactCenterX();
        float cy = shown.exactCenterY();
        float x = cx;
        float y = cy;
        if (!reaches(taker(root, x, y), target)) {
            Map<View, Integer> covering = new HashMap<>();
            float best = Float.MAX_VALUE;
            for (int i = 0; i < 24; i++) {
                for (int j = 0; j < 24; j++) {
                    float px = shown.left + (i + 0.5f) * shown.width() / 24;
                    float py = shown.top + (j + 0.5f) * shown.height() / 24;
                    View t = taker(root, px, py);
                    float d = (px - cx) * (px - cx) + (py - cy) * (py - cy);
                    if (!reaches(t, target)) {
                        covering.merge(t, 1, Integer::sum);
                    } else if (d < best) {
                        best = d;
                        x = px;
                        y = py;
                    }
                }
            }
            if (best == Float.MAX_VALUE) {
                View by = java.util.Collections.max(covering.entrySet(), Map.Entry.comparingByValue()).getKey();
                out.println("! " + key + " is covered by " + ("-".equals(idName(by)) ? by.getClass().getSimpleName() : idName(by)));
                return false;
            }
        }
        long t = SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
        return true;
    }

    /** Whether a touch taken by that view (null: by none) goes to the target: it, or a list or page holding it. */
    private static boolean reaches(View taker, View target) {
        View p = target;
        while (p != null && p != taker) {
            p = p.getParent() instanceof View ? (View) p.getParent() : null;
        }
        return taker == null || p != null;
    }

    /**
     * The view that a finger at x,y (in v's own coordinates) lands on, as Android hands a touch down: the front-most
     * child there first, then v itself if it takes touches (clickable, or a list or page that scrolls); null if none.
     */
    private static View taker(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                children.add(g.getChildAt(i));
            }
            children.sort(java.util.Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View c = children.get(i);
                float[] p = {x + g.getScrollX() - c.getLeft(), y + g.getScrollY() - c.getTop()};
                if (!c.getMatrix().isIdentity()) {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    c.getMatrix().invert(inverse);
                    inverse.mapPoints(p);
                }
                if (c.getVisibility() == View.VISIBLE && p[0] >= 0 && p[1] >= 0 && p[0] < c.getWidth() && p[1] < c.getHeight()) {
                    View t = taker(c, p[0], p[1]);
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        boolean scrolls = v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
        return v.isClickable() || v.isLongClickable() || v.isContextClickable() || scrolls ? v : null;
    }

    public boolean type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) {
            out.println("! no text field shown as " + key);
            return false;
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
        return true;
    }

    /**
     * The keyboard's action key (search, send, next, done) on a text field: the editor action that a keyboard
     * sends for the field, or its enter key where the field asks for one.
     */
    public boolean enter(String key) {
        View v = find(key);
        if (!(v instanceof EditText)) {
            out.println("! no text field shown as " + key);
            return false;
        }
        v.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection keyboard = v.onCreateInputConnection(info);
        if (keyboard == null) {
            out.println("! " + key + " takes no typing");
            return false;
        }
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            out.println("(" + key + ": the keyboard's enter key)");
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            String[] names = {"unspecified", "none", "go", "search", "send", "next", "done", "previous"};
            out.println("(" + key + ": the keyboard's " + (action < names.length ? names[action] : "#" + action) + " key)");
            keyboard.performEditorAction(action);
        }
        settle();
        return true;
    }

    /** The back key: to the top dialog or popup if one is shown, else to the current activity. */
    public void back() {
        List<View> ws = windows();
        View top = ws.isEmpty() ? null : ws.get(ws.size() - 1);
        Activity a = current();
        if (top != null && a != null && top != a.getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (a != null) {
            a.onBackPressed();
        }
        settle();
    }

    /** A screenshot of the current activity with its dialogs and popups on top (native graphics mode). */
    public File shot(String path) throws Exception {
        List<View> ws = windows();
        if (ws.isEmpty()) {
            throw new IllegalStateException("nothing is shown");
        }
        View base = ws.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        for (View v : ws) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                continue;
            }
            int x = 0;
            int y = 0;
            if (v != base && v.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                Rect r = new Rect();
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, v.getWidth(), v.getHeight(),
                        new Rect(0, 0, base.getWidth(), base.getHeight()), lp.x, lp.y, r);
                x = r.left;
                y = r.top;
            }
            c.save();
            c.translate(x, y);
            v.draw(c);
            c.restore();
        }
        File f = new File(path);
        if (f.getAbsoluteFile().getParentFile() != null) {
            f.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }
}
