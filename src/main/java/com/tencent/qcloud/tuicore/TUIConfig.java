package com.tencent.qcloud.tuicore;

import android.content.Context;

import app.util3.ContextKt;

/**
 * TUIKit-wide settings; the application context the modules use for their strings.
 */
public class TUIConfig {

    public static Context getAppContext() {
        return ContextKt.getAppContext();
    }
}
