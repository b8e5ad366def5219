/*
 * Stand-in for the IM service's base of message elements.
 */
package com.tencent.imsdk;

public class TIMElem {
}
