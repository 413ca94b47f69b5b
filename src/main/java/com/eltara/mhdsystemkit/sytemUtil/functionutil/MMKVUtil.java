package com.eltara.mhdsystemkit.sytemUtil.functionutil;

import android.content.Context;

import com.eltara.mhdsystemkit.sytemUtil.SystemKit;

/**
 * The app's key-value store. MMKV's native library can't load on every host, so the values are
 * kept in SharedPreferences.
 */
public class MMKVUtil {
    public static final String STORE = "mmkv";

    public static void putString(String key, String value) {
        SystemKit.getContext().getSharedPreferences(STORE, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
