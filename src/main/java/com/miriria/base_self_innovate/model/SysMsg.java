package com.miriria.base_self_innovate.model;

/**
 * The JSON payload of a system notice; contentType 4 is a text notice.
 */
public class SysMsg {
    public int contentType;

    public int getContentType() {
        return contentType;
    }
}
