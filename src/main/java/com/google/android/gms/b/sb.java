package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

/**
 * javanano's lock and repeated-field helpers under this package's names.
 */
public final class sb {
    /**
     * The lock that guards the lazily made shared empty arrays.
     */
    public static final Object b = InternalNano.LAZY_INIT_LOCK;

    private sb() {
    }

    /**
     * Null and empty arrays are equal, and null elements are skipped.
     */
    public static boolean a(Object[] first, Object[] second) {
        return InternalNano.equals(first, second);
    }

    public static int a(Object[] array) {
        return InternalNano.hashCode(array);
    }
}
