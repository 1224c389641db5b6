package com.tencent.mtd_sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named store of the SDK, kept in the app's SharedPreferences file of that name.
 */
public class RecordStore {
    private final SharedPreferences prefs;

    public RecordStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
