package com.yy.chat.model;

/**
 * The JSON payload of a custom message.
 */
public class MyMessage {
    public int contentType;
    public Object content;

    public MyMessage(int contentType, Object content) {
        this.contentType = contentType;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
