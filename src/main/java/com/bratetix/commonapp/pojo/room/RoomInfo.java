package com.bratetix.commonapp.pojo.room;

import java.io.Serializable;

public class RoomInfo implements Serializable {

    /** The room numbers linked with this room on the mic, above and below. */
    public String room_top;
    public String room_bottom;
}
