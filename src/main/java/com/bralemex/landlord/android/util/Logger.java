/*
 * Static logging entry points for error, warning, info and debug messages that ignore their
 * arguments, so callers pay only for building the message string they pass in.
 */
package com.bralemex.landlord.android.util;

/**
 * 日志的记录
 * 
 */
public final class Logger {

    // 日志输出已关闭, 所有方法均返回 0
    public static int logError(final String tag, final String msg) {
        return 0;
    }

    public static int logWarning(final String tag, final String msg) {
        return 0;
    }

    public static int logInfo(final String tag, final String msg) {
        return 0;
    }

    public static int logDebug(final String tag, final String msg) {
        return 0;
    }

    public static int logError(final String tag, final String msg, final Throwable e) {
        return 0;
    }
}
