package com.bratetix.commonapp.module.fate.event;

import com.bratetix.commonapp.module.fate.pojo.FateHistoryItem;
import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

/**
 * The loaded match history, or a null result when no usable answer came.
 */
public class FateHistoryEvent {

    public final ResponseResult<ArrayList<FateHistoryItem>> result;

    public FateHistoryEvent(ResponseResult<ArrayList<FateHistoryItem>> result) {
        this.result = result;
    }
}
