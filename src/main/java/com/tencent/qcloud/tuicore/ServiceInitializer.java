package com.tencent.qcloud.tuicore;

import android.content.Context;

/**
 * Gives the TUIKit modules the application context they were started in.
 */
public class ServiceInitializer {

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
