package com.brimetor.art.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.AppContext;
import app.prefs2.AppMmkvPrefs;
import app.url.UrlParser;
import appconfig.ServerUrlConfig;
import art.i8.slhn.host.AppTestBase;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brimetor.art.app.activity.AppMainActivity;
import com.brimetor.art.app.alveria.AlveRiaWorker;
import com.brimetor.art.app.router.RouterConfigWorker;
import com.brimetor.art.app.router.RouterViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start behind the signing check: the steps of AppApplicationLike.onCreate and init() have run. */
public class AppApplicationLikeTest extends AppTestBase {

    private static boolean succeeded(Class<?> worker) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(worker.getName()).get();
            return !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void startStepsRan() {
        // the host settings stored by the environment switch were restored and handed to the HTTP layer
        assertEquals(backend.port(), ServerUrlConfig.apiPort);
        assertEquals(backend.baseUrl() + "/", AppContext.getBaseUrl());
        // ARouter knows the app's groups, and the named routes are registered
        Postcard home = ARouter.getInstance().build("/module_app/activity/homeActivity");
        LogisticsCenter.completion(home);
        assertEquals(AppMainActivity.class, home.getDestination());
        assertEquals("/module_app/activity/homeActivity", UrlParser.findRoute("home").getPath());
        // both workers ran; the page-router config comes from the stand-in into the MMKV store
        assertTrue(waitFor(() -> succeeded(AlveRiaWorker.class) && succeeded(RouterConfigWorker.class)));
        backend.store().doc("config").getJSONObject("pageRouter").put("item", "i8art://item/detail");
        new RouterViewModel().requestData();
        assertTrue(waitFor(() -> AppMmkvPrefs.INSTANCE.getPageRouterConfig().contains("i8art://item/detail")));
    }
}
