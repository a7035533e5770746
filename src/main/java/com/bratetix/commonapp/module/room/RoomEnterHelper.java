package com.bratetix.commonapp.module.room;

import android.app.Activity;
import android.content.Intent;

/**
 * Enters a live room.
 */
public class RoomEnterHelper {

    private final Activity activity;

    public RoomEnterHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the room screen for roomNumber with the viewer's extras; livebrocastIntent names the
     * room's owner (USERID).
     */
    public void enter(Activity from, String roomNumber, Intent livebrocastIntent, Intent intent) {
        intent.putExtra("ROOMNUMBER", roomNumber);
        intent.putExtra("USERID", livebrocastIntent.getStringExtra("USERID"));
        WatchLiveActivity.startFrom(from, intent);
    }
}
