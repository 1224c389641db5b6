package com.brimetor.art.app.pagedialog.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimetor.art.uc.UserTestBase;
import com.brimetor.art.x5.web.X5WebViewActivity;

import org.junit.Test;

/** A12 the notice over the main page: shown to a logged-in user, its image opens the notice, shown once. */
public class MainPageAdManagerTest extends UserTestBase {

    @Test
    public void noticeImageOpensTheNoticePage() {
        loginAs(ME);
        launchMain();
        assertTrue(waitShows("main_page_btn_iv"));
        host.tap("main_page_btn_iv");
        assertTrue(waitFor(() -> host.current() instanceof X5WebViewActivity));
        assertEquals(backend.baseUrl() + "/notice/9201/", host.current().getIntent().getStringExtra("url"));
        assertFalse(shows("main_page_btn_iv"));
    }

    /** The close mark shows under the picture; a finger on it closes the notice. */
    @Test
    public void closeMarkTouchedClosesTheNotice() {
        loginAs(ME);
        launchMain();
        assertTrue(waitShows("main_page_close_iv"));
        touch(host.find("main_page_close_iv"));
        assertFalse(shows("main_page_btn_iv"));
    }

    @Test
    public void noticeToShowOnceIsNotShownOnTheNextStart() {
        loginAs(ME);
        launchMain();
        assertTrue(waitShows("main_page_close_iv"));
        host.tap("main_page_close_iv");
        assertFalse(shows("main_page_btn_iv"));
        // the app is closed and opened again
        host.current().finish();
        host.settle();
        launch();
        host.waitMs(3000);
        assertFalse(shows("main_page_btn_iv"));
    }
}
