package com.miriria.base_self_innovate.base_network;

/**
 * The server's answer: {code, message, data}; code 200 is success.
 */
public class NetWordResult {
    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
