/*
 * Stand-in for an IM conversation: its messages in memory, oldest first.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    public final TIMConversationType type;
    public final String peer;
    public final List<TIMMessage> messages = new ArrayList<>();

    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /**
     * Sends msg to the peer; the stand-in has no one to deliver it to, so it only keeps it.
     */
    public void sendMessage(TIMMessage msg) {
        saveMessage(msg);
    }

    /**
     * Keeps a received message, as the service does when one arrives.
     */
    public synchronized void saveMessage(TIMMessage msg) {
        messages.add(msg);
    }

    public synchronized List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }
}
