package com.bratetix.commonapp.module.fate.event;

/**
 * A card of the bottom history pager was tapped.
 */
public class ClickBottomHistoryEvent {
}
