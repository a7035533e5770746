package com.bratetix.commonapp.pojo;

/**
 * The server's answer: a code ("200" is success), a message and the data.
 */
public class ResponseResult<T> {

    public String api_code;
    public String api_msg;
    public T data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_msg() {
        return api_msg;
    }
}
