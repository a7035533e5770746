package com.bratetix.commonapp.cache.txt;

import android.content.Context;

import com.bratetix.commonapp.cache.CacheStore;

/**
 * Texts the server names, kept in SharedPreferences.
 */
public class TxtCache {

    /** The name of the coin, shown after amounts. */
    public String balance_name = "";

    public static TxtCache getCache(Context context) {
        return CacheStore.read(context, TxtCache.class, new TxtCache());
    }
}
