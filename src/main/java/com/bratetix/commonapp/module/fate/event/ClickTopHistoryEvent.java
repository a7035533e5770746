package com.bratetix.commonapp.module.fate.event;

/**
 * An entry of the top history list was tapped.
 */
public class ClickTopHistoryEvent {

    public final int position;

    public ClickTopHistoryEvent(int position) {
        this.position = position;
    }
}
