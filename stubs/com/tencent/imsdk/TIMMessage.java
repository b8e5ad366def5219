/*
 * Stand-in for an IM message: its elements and the time it was made, in seconds.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    public final List<TIMElem> elements = new ArrayList<>();
    public long timestamp = System.currentTimeMillis() / 1000;

    public void addElement(TIMElem elem) {
        elements.add(elem);
    }

    public TIMElem getElement(int index) {
        return elements.get(index);
    }

    public long timestamp() {
        return timestamp;
    }
}
