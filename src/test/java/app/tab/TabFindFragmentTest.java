package app.tab;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;
import org.robolectric.Shadows;

/** I1 the Find tab: a page for each of the stand-in's content entries, each the entry's H5 page. */
public class TabFindFragmentTest extends UserTestBase {

    /** The URLs the shown web pages loaded. */
    private String loaded(View v) {
        if (v instanceof WebView) {
            return Shadows.shadowOf((WebView) v).getLastLoadedUrl() + " ";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(loaded(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void findShowsTheSeedContentPages() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_blind_box");
        assertTrue(waitShows("资讯"));
        assertTrue(shows("活动"));
        assertTrue(waitFor(() -> loaded(host.find("vp_product_list_viewpager")).matches("(?s).*http://127\\.0\\.0\\.1:\\d+/find/news/\\?v=\\d+ .*")));
    }

    @Test
    public void refreshShowsNewContentForALoggedInUser() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_blind_box");
        assertTrue(waitShows("活动"));
        JSONObject c = new JSONObject(true);
        c.put("title", "公告");
        c.put("url", "/find/notice/?id=7&v=7");
        synchronized (backend.store()) {
            backend.store().doc("content").getJSONArray("content").add(c);
        }
        host.tap("iv_refresh_page");
        assertTrue(waitShows("公告"));
        // the page's own "v" gets the time; the rest of its address stays
        assertTrue(waitFor(() -> loaded(host.find("vp_product_list_viewpager")).matches("(?s).*/find/notice/\\?id=7&v=\\d{13} .*")));
    }
}
