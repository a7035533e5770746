package com.bratetix.commonapp.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps each cache object as JSON in the app's SharedPreferences, under its class name.
 */
public class CacheStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /**
     * Returns the saved object, or fallback when nothing is saved or there is no context yet.
     */
    public static <T> T read(Context context, Class<T> type, T fallback) {
        String json = context == null ? null : prefs(context).getString(type.getName(), null);
        return json == null ? fallback : new Gson().fromJson(json, type);
    }

    public static void write(Context context, Object cache) {
        prefs(context).edit().putString(cache.getClass().getName(), new Gson().toJson(cache)).apply();
    }
}
