package com.bratetix.commonapp.cache.host;

import android.content.Context;

import com.bratetix.commonapp.cache.CacheStore;

/**
 * The hosts the server hands out, kept in SharedPreferences; ApiUrls.loadHostConfig reads them.
 */
public class HostCache {

    public String img_host;
    public String websocket_1v1;
    public String websocket_yuyin;
    public String rtc_url;
    public String websocket_secret;
    public String im_host;
    public String list_host;
    public String room_share_address;
    public String api_host;

    /**
     * Returns null when no hosts are cached.
     */
    public static HostCache getCache(Context context) {
        return CacheStore.read(context, HostCache.class, null);
    }
}
