package com.bratetix.commonapp.cache.pushvideo;

import android.content.Context;

import com.bratetix.commonapp.cache.CacheStore;

/**
 * The stream settings for the camera publisher, kept in SharedPreferences.
 */
public class PushParamCache {

    public static PushParamCache getCache(Context context) {
        return CacheStore.read(context, PushParamCache.class, new PushParamCache());
    }
}
