/*
 * Stand-in for the Getui push SDK's GTServiceManager, which the keep-alive activity and service
 * hand their start to. With no push process to wake, the activity is closed and the service
 * stopped at once.
 */
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

public class GTServiceManager {

    private static final GTServiceManager INSTANCE = new GTServiceManager();

    private GTServiceManager() {
    }

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
        activity.finish();
    }

    public void onServiceCreate(Service service, Intent intent) {
        service.stopSelf();
    }
}
