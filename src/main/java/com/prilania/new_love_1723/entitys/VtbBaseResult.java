package com.prilania.new_love_1723.entitys;

/**
 * The data server's answer: code 10000 means success, and data then holds the data file's url.
 */
public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
