package utils;

import android.content.Context;

import art.i8.slhn.BuildConfig;

/**
 * The distribution channel the app was built for, sent with every request.
 */
public final class ChannelStore {

    private ChannelStore() {
    }

    public static String getChannel(Context context) {
        return BuildConfig.channel;
    }
}
