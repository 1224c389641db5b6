package com.brimetor.art.app.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.openscreen.OpenScreenAdConfig;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import java.io.File;

/** A11 the open-screen ad: fetched and its image kept on one start, shown with its countdown on the next. */
public class AdManagerTest extends UserTestBase {

    @Test
    public void adKeptOnOneStartShowsOnTheNextUntilItsCountdownEnds() {
        launchMain();
        assertTrue(waitFor(() -> new File(OpenScreenAdConfig.INSTANCE.getAdLocalFilePath()).isFile()));
        assertFalse(shows("tv_skip_btn"));
        // the app is closed and opened again
        host.current().finish();
        host.settle();
        launch();
        assertTrue(waitShows("tv_skip_btn"));
        assertTrue(text("tv_skip_btn").endsWith("跳过"));
        assertTrue(waitFor(() -> !shows("tv_skip_btn")));
    }

    /** A11 the ad's 跳过, touched where it shows, closes the ad before its countdown ends. */
    @Test
    public void skipTouchedWhereItShowsClosesTheAd() {
        launchMain();
        assertTrue(waitFor(() -> new File(OpenScreenAdConfig.INSTANCE.getAdLocalFilePath()).isFile()));
        host.current().finish();
        host.settle();
        launch();
        assertTrue(waitShows("tv_skip_btn"));
        // a finger on the button's centre, through the ad's window
        View skip = host.find("tv_skip_btn");
        View root = skip.getRootView();
        int[] at = new int[2];
        int[] origin = new int[2];
        skip.getLocationOnScreen(at);
        root.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + skip.getWidth() / 2f;
        float y = at[1] - origin[1] + skip.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
        assertFalse(shows("tv_skip_btn"));
    }
}
