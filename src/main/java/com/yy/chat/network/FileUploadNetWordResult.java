package com.yy.chat.network;

/**
 * The server's answer to an upload; data is the stored file's URL.
 */
public class FileUploadNetWordResult {
    public int code;
    public String message;
    public String data;

    public String getData() {
        return data;
    }
}
