package com.google.android.gms.messages;

import com.google.protobuf.nano.InternalNano;

/**
 * A nested message, an entry of LogRecord's repeated field 29 (details). None of its fields is
 * known here, so UnknownFieldsMessage keeps all it reads as unknown data and its bytes survive a
 * round trip.
 */
public final class ResultEntry extends UnknownFieldsMessage<ResultEntry> {
    private static volatile ResultEntry[] emptyCache;

    /* Returns the shared empty array of ResultEntry objects, creating it on first use.
     */
    public static ResultEntry[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new ResultEntry[0];
                }
            }
        }
        return emptyCache;
    }
}
