package com.bratetix.commonapp.module.fate.event;

import com.bratetix.commonapp.pojo.ResponseResult;

/**
 * The answer to deleting a history entry.
 */
public class FateHistoryDelResultEvent {

    public final ResponseResult result;

    public FateHistoryDelResultEvent(ResponseResult result) {
        this.result = result;
    }
}
