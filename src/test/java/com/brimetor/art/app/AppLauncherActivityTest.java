package com.brimetor.art.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.SafeStorage;
import app.util2.Md5Utils;
import art.i8.slhn.R;
import art.i8.slhn.host.AppTestBase;

import com.brimetor.art.app.activity.AppMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The launch screen: the root-device gate, then home with the launch link handed on. */
public class AppLauncherActivityTest extends AppTestBase {

    private static final String ROOT_KEY = Md5Utils.md5OfString("MOBILE_IS_ROOT");

    /** As after a start on which the platform check found the device rooted. */
    private void storeRootFlag() {
        // the start's own check stores its result first
        waitFor(() -> SafeStorage.getInstance().getOrDefault(ROOT_KEY, null) != null);
        SafeStorage.getInstance().put(ROOT_KEY, true);
    }

    @Test
    public void unrootedDeviceGoesHome() {
        // the start's own check has found this device unrooted
        assertTrue(waitFor(() -> Boolean.FALSE.equals(SafeStorage.getInstance().getOrDefault(ROOT_KEY, null))));
        launch();
        assertTrue(host.current() instanceof AppMainActivity);
        // and no root warning on the way
        for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = t.getView() == null ? null : t.getView().findViewById(R.id.toastMessageText);
            assertTrue(message == null || !message.getText().toString().contains("Root"));
        }
    }

    @Test
    public void storedRootFlagShowsRiskDialogAndRecheckGoesHome() {
        storeRootFlag();
        assertTrue(host.launch() instanceof AppLauncherActivity);
        assertNotNull(host.find("风险提示"));
        assertNotNull(host.find("取消"));
        // this device is not rooted: the check again lets the user through
        host.tap("重新检测");
        assertTrue(host.current() instanceof AppMainActivity);
        assertEquals(false, SafeStorage.getInstance().getOrDefault(ROOT_KEY, null));
    }

    @Test
    public void cancelOnRiskDialogClosesApp() {
        storeRootFlag();
        host.launch();
        host.tap("取消");
        assertNull(host.current());
    }

    @Test
    public void launchLinkIsHandedToHome() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("xiaowo18://open?game=1"))
                .setClass(RuntimeEnvironment.getApplication(), AppLauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(view);
        host.settle();
        assertTrue(host.current() instanceof AppMainActivity);
        assertEquals("xiaowo18://open?game=1", host.current().getIntent().getStringExtra("uri"));
    }
}
