package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.pojo.user.User;

/**
 * The answer to UserHelper.queryUser: user is null when the user could not be had.
 */
public class OtherUserData {

    public final String userid;
    public final User user;

    public OtherUserData(String userid, User user) {
        this.userid = userid;
        this.user = user;
    }
}
