package com.bratetix.commonapp.cache.config;

import android.content.Context;

import com.bratetix.commonapp.cache.CacheStore;

/**
 * The server's settings for this app, kept in SharedPreferences.
 */
public class ConfigCache {

    public int flip_fee;
    public int filter_fee;
    public boolean need_person_verify;

    public static ConfigCache getCache(Context context) {
        return CacheStore.read(context, ConfigCache.class, new ConfigCache());
    }
}
