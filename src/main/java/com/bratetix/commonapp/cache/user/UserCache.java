package com.bratetix.commonapp.cache.user;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.CacheStore;

/**
 * The signed-in user, kept in SharedPreferences.
 */
public class UserCache {

    private static UserCache instance;

    public String userid;
    public String usernumber;
    public String balance = "0";
    /** "1" when the user is banned from going live. */
    public String noplay;
    /** "1" when the identity is verified, "2" while it is under review. */
    public String verify;

    public static UserCache getInstance() {
        if (instance == null) {
            instance = CacheStore.read(App.getApp(), UserCache.class, new UserCache());
        }
        return instance;
    }

    public UserCache getCache() {
        return this;
    }

    public void saveCache(UserCache cache) {
        instance = cache;
        CacheStore.write(App.getApp(), cache);
    }

    public boolean isNoPlay() {
        return "1".equals(noplay);
    }

    public boolean isVerified() {
        return "1".equals(verify);
    }

    public boolean isVerifing() {
        return "2".equals(verify);
    }
}
