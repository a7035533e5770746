package com.bratetix.commonapp.module.fate.event;

/**
 * Asks the fate home screen to offer a recharge.
 */
public class ShowRechargeEvent {
}
