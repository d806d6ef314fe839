package com.google.android.gms.b;

import com.google.android.gms.messages.UnknownFieldsMessage;
import com.google.protobuf.nano.InternalNano;

/**
 * A nested message, an entry of fj's repeated field 6. None of its fields is known here, so
 * UnknownFieldsMessage keeps all it reads as unknown data and its bytes survive a round trip.
 */
public final class fc extends UnknownFieldsMessage<fc> {
    private static volatile fc[] emptyCache;

    // Shared empty array, created lazily.
    public static fc[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new fc[0];
                }
            }
        }
        return emptyCache;
    }
}
