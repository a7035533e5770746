package com.bratetix.commonapp.module.fate.event;

import com.bratetix.commonapp.module.fate.pojo.FateHistoryItem;

/**
 * The delete control of a history card was tapped.
 */
public class FateDeleteHistoryEvent {

    public final FateHistoryItem item;

    public FateDeleteHistoryEvent(FateHistoryItem item) {
        this.item = item;
    }
}
