package com.tencent.qcloud.tuicore.util;

import android.content.Context;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.TUIConfig;

/**
 * Turns IM error codes into the app's own texts where it has one.
 */
public class ErrorMessageConverter {

    public static String convertIMError(int code, String msg) {
        if (code == 10015) {
            return getLocalizedString(R.string.TUIKitErrorSVRGroupInvalidGroupId);
        }
        return msg;
    }

    public static String getLocalizedString(int resId) {
        Context context = TUIConfig.getAppContext();
        return context == null ? "" : context.getString(resId);
    }
}
