package com.bratetix.commonapp.module.fate.pojo;

import com.bratetix.commonapp.pojo.user.User;

/**
 * A user met through a match; selected marks the one shown in the history pager.
 */
public class FateHistoryItem {

    public User user;
    public boolean selected;
}
