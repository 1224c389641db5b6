package com.brimetor.art.app.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        touch(host.find("tv_skip_btn"));
        assertFalse(shows("tv_skip_btn"));
    }
}
