package com.bratetix.commonapp.pojo.user;

import java.io.Serializable;

public class User implements Serializable {

    public String id;
    public String nickname;
    public String avatar;
    /** The price of a one-to-one call. */
    public String onetoone_money;
    /** The user's room number. */
    public String haoma;
}
