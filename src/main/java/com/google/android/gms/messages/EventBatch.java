package com.google.android.gms.messages;

import com.google.protobuf.nano.InternalNano;

/**
 * A nested message, an entry of LogRecord's repeated field 2 (batches). None of its fields is
 * known here, so UnknownFieldsMessage keeps all it reads as unknown data and its bytes survive a
 * round trip.
 */
public final class EventBatch extends UnknownFieldsMessage<EventBatch> {
    private static volatile EventBatch[] emptyCache;

    /* Returns the shared empty array of EventBatch objects, creating it on first use.
     */
    public static EventBatch[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new EventBatch[0];
                }
            }
        }
        return emptyCache;
    }
}
