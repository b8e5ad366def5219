/*
 * Stand-in for the IM service's custom element: bytes the app gives meaning to.
 */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    public byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
