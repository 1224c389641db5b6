/*
 * Starts an activity of the running app given only its simple or fully qualified class name,
 * searching the activities listed in the app's own package info. startActivity gets the context
 * from TUIConfig and resolves the name with findActivity. If no context or no match is found, it
 * logs and returns without starting anything; otherwise it copies any bundle extras into the
 * intent.
 */
package com.tencent.qcloud.tuicore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util2.LogUtils;

/**
 * Opens the TUIKit screens by their activity's simple name (e.g. "TUIC2CChatActivity"), looked up
 * among the activities the app declares.
 */
public class TUICore {

    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        ComponentName component = context == null ? null : findActivity(context, activityName);
        if (component == null) {
            LogUtils.logWithTag(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent().setComponent(component);
        if (param != null) {
            intent.putExtras(param);
        }
        // The context used here need not be an Activity, and Android refuses to start an activity
        // from a non-activity context without NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static ComponentName findActivity(Context context, String activityName) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info.activities == null) {
            return null;
        }
        for (ActivityInfo activity : info.activities) {
            String name = activity.name;
            // Matches the full name or a suffix after a dot, so "ChatActivity" matches
            // "a.b.ChatActivity" but not "a.b.TUIChatActivity"; the first match in declaration
            // order wins.
            if (name.equals(activityName) || name.endsWith("." + activityName)) {
                return new ComponentName(context.getPackageName(), name);
            }
        }
        return null;
    }
}
