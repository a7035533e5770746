package com.bratetix.commonapp.module.message;

/**
 * The number of unread messages changed.
 */
public class TotalUnReadData {

    public final int unread;

    public TotalUnReadData(int unread) {
        this.unread = unread;
    }
}
