package com.bratetix.commonapp.module.fate.event;

/**
 * A match was made and the show starts.
 */
public class MatchSuccessEvent {
}
