/*
 * Writes debug log lines under one fixed tag.
 */
package com.miriria.base_self_innovate.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "yrm";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
