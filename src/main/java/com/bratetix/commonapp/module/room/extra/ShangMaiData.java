package com.bratetix.commonapp.module.room.extra;

/**
 * Posted when the user goes on the mic.
 */
public class ShangMaiData {
}
