package app.tab;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

public class ScratchR4aTest extends UserTestBase {

    @Test
    public void a() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        loginAs("10001");
        launchMain();
        host.tap("ll_navi_market");
        waitShows("山水·晨雾");
        host.tap("山水·晨雾");
        waitShows("山水·晨雾 #2");
        host.tap("山水·晨雾 #2");
        host.waitMs(3000);
        System.out.println("CURRENT " + host.current());
        host.screen();
        host.tap("ivFocus");
        host.waitMs(2000);
        System.out.println("FOCUS " + backend.store().doc("albums").getJSONArray("focus"));
        System.out.println("TOAST " + toast());
    }
}
