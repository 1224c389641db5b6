package art.i8.slhn.host;

import android.app.Activity;
import android.app.Application;

import art.i8.slhn.ShadowArouterClassUtils;

import backend.StubServer;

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
@Config(qualifiers = "w360dp-h780dp-xxhdpi", application = Application.class, shadows = ShadowArouterClassUtils.class)
public abstract class AppTestBase {

    protected StubServer backend;
    protected AppHost host;

    @Before
    public void startApp() throws Exception {
        PrintStream quiet = new PrintStream(new java.io.ByteArrayOutputStream(), true);
        backend = StubServer.start(0, Boolean.getBoolean("stub.verbose") ? System.out : quiet);
        AppHost.startBehindCheck(backend.baseUrl());
        host = new AppHost(System.out);
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /** Starts the launcher activity and lets the start-up work finish. */
    protected Activity launch() {
        Activity a = host.launch();
        host.waitMs(1000);
        return host.current();
    }

    /** Waits (running the main looper) until the condition holds; false after the timeout. */
    protected boolean waitFor(BooleanSupplier condition) {
        return host.waitFor(5000, condition);
    }
}
