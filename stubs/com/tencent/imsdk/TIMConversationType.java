/*
 * Stand-in for the IM service's conversation types: chats with one peer, and the system's notices.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, System
}
