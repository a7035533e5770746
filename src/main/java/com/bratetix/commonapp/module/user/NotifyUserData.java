/*
 * Carries the signed-in user's UserCache as an event payload, in a field set once in the
 * constructor.
 */
package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.cache.user.UserCache;

/**
 * The signed-in user's data changed.
 */
public class NotifyUserData {

    public final UserCache userCache;

    public NotifyUserData(UserCache userCache) {
        this.userCache = userCache;
    }
}
