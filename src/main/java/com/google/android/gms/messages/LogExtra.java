package com.google.android.gms.messages;

import com.google.protobuf.nano.InternalNano;

/**
 * A nested message, an entry of LogRecord's repeated field 3 (extras). None of its fields is known
 * here, so UnknownFieldsMessage keeps all it reads as unknown data and its bytes survive a round
 * trip.
 */
public final class LogExtra extends UnknownFieldsMessage<LogExtra> {
    private static volatile LogExtra[] emptyCache;

    /* Returns the shared empty array of LogExtra objects, creating it on first use.
     */
    public static LogExtra[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new LogExtra[0];
                }
            }
        }
        return emptyCache;
    }
}
