package com.bratetix.commonapp.module.message;

import org.greenrobot.eventbus.EventBus;

public class MessageUtil {

    private static int unread;

    /**
     * Marks every message read and tells the screens.
     */
    public static void clearUnread() {
        unread = 0;
        EventBus.getDefault().post(new TotalUnReadData(unread));
    }
}
