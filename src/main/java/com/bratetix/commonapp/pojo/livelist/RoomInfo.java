package com.bratetix.commonapp.pojo.livelist;

import java.io.Serializable;

/**
 * A room as listed: its owner, number, whether it is live ("0") and its banner.
 */
public class RoomInfo implements Serializable {

    public String id;
    public String haoma;
    public String isshow;
    public String live_banner;
}
