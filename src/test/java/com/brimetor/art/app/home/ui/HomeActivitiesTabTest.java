package com.brimetor.art.app.home.ui;

import static org.junit.Assert.assertTrue;

import art.i8.slhn.host.AppTestBase;
import org.junit.Test;

/** B: the home tab's 活动精选 sub-tab lists the stand-in's activities (a JVM of its own: it starts from a first start). */
public class HomeActivitiesTabTest extends AppTestBase {

    @Test
    public void activitiesTabListsActivities() {
        launch();
        assertTrue(waitFor(() -> host.find("活动精选") != null));
        host.tap("活动精选");
        assertTrue(waitFor(() -> host.find("立春收藏季") != null));
    }
}
