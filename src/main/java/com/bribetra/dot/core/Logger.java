/*
 * Static helpers that pass the tag, the message and an optional throwable straight to
 * android.util.Log at error, info or warning level. The private constructor keeps the class from
 * being instantiated.
 */
package com.bribetra.dot.core;

import android.util.Log;

/**
 * Log of the capture library, written to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
