package com.bratetix.commonapp.module.fate.event;

import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;

/**
 * The answer to a match request: the matched user.
 */
public class FateMatchEvent {

    public final ResponseResult<User> result;

    public FateMatchEvent(ResponseResult<User> result) {
        this.result = result;
    }
}
