package com.google.android.gms.messages;

import com.google.protobuf.nano.InternalNano;

/**
 * The lock and the repeated-field helpers of javanano, under the names this package uses.
 */
public final class ProtoUtil {
    public static final Object LAZY_INIT_LOCK = InternalNano.LAZY_INIT_LOCK;

    private ProtoUtil() {
    }

    /**
     * Null and empty arrays are equal, and null elements are skipped.
     */
    public static boolean arraysEqual(Object[] first, Object[] second) {
        return InternalNano.equals(first, second);
    }

    public static int arrayHashCode(Object[] array) {
        return InternalNano.hashCode(array);
    }
}
