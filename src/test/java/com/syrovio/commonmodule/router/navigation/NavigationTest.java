/*
 * Feeds each form of link to Navigation.INSTANCE and checks which activity ends up current and
 * which intent extras it carries. The helper go lets the host settle and waits half a second
 * before reading the current activity. A link that opens nothing therefore leaves the main
 * activity current, and the tests compare it by identity.
 */
package com.syrovio.commonmodule.router.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brimetor.art.product.activity.ResellRecordActivity;
import com.brimetor.art.product.search.ui.SearchFragment;
import com.brimetor.art.uc.UserTestBase;
import com.brimetor.art.uc.activity.LoginActivity;
import com.brimetor.art.x5.web.X5WebViewActivity;
import com.syrovio.commonmodule.ui.activity.ContainerActivity;

import org.junit.Test;

/** A15 one navigation for each form of link: routes, named routes, fragment routes, web links, gated links. */
public class NavigationTest extends UserTestBase {

    private Activity go(String url) {
        Navigation.INSTANCE.navigateToUrl(host.current(), url);
        host.settle();
        host.waitMs(500);
        return host.current();
    }

    @Test
    public void namedRouteOpensItsPageWithTheLinkParams() {
        launchMain();
        Activity page = go("i8art://product/resell/record?albumId=3001&gNum=2");
        assertTrue(page instanceof ResellRecordActivity);
        // The query parameters arrive as string extras: albumId=3001 gives "3001", and gNum=2
        // gives "2".
        assertEquals("3001", page.getIntent().getStringExtra("albumId"));
        assertEquals("2", page.getIntent().getStringExtra("gNum"));
    }

    @Test
    public void fragmentRouteIsHostedInContainerPage() {
        launchMain();
        Activity page = go("/module_product/fragment/searchFragment");
        // A fragment route has no activity of its own, so a ContainerActivity hosts the
        // SearchFragment.
        assertTrue(page instanceof ContainerActivity);
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchFragment));
    }

    @Test
    public void webLinkOpensWebPageWithTheWholeLink() {
        launchMain();
        String url = backend.baseUrl() + "/notice/9201/?from=app";
        Activity page = go(url);
        assertTrue(page instanceof X5WebViewActivity);
        // The web page receives the whole link, query included, as its url extra.
        assertEquals(url, page.getIntent().getStringExtra("url"));
    }

    @Test
    public void linksNamingNoPageOpenNothing() {
        launchMain();
        Activity main = host.current();
        // An unknown scheme, an unknown path and a path with no page each leave the same main
        // activity current.
        assertSame(main, go("ftp://files.example/a"));
        assertSame(main, go("i8art://no/such/page"));
        assertSame(main, go("i8art://share"));
    }

    @Test
    public void homeLinkNamingItsTabInWordsLeavesTheMainPageShowing() {
        launchMain();
        Activity main = host.current();
        // A tab named by a word, tab=market, also leaves the main activity current.
        assertSame(main, go("i8art://home?tab=market"));
    }

    @Test
    public void gatedLinkOpensOnceTheUserLogsIn() {
        launchMain();
        // With this call's arguments a logged-out user is sent to the login page first; the record
        // page opens only after loginOnPage completes.
        Navigation.INSTANCE.navigate(host.current(), "i8art://product/resell/record?albumId=3001", null, null, null, true, false, null);
        host.settle();
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
        loginOnPage(MY_PHONE);
        assertTrue(waitFor(() -> host.current() instanceof ResellRecordActivity));
    }

    @Test
    public void gameLinkAsksLoggedOutUserToLogIn() {
        launchMain();
        // Unlike the plain web link, this game link sends a logged-out user to the login page.
        go(backend.baseUrl() + "/game/?game=1");
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
    }
}
