package com.google.android.gms.b;

/**
 * A nested message, an entry of fj's repeated field 6. None of its fields is known here, so rx
 * keeps all it reads in G and its bytes survive a round trip.
 */
public final class fc extends rx<fc> {
    private static volatile fc[] a;

    // Shared empty array, created lazily.
    public static fc[] a() {
        if (a == null) {
            synchronized (sb.b) {
                if (a == null) {
                    a = new fc[0];
                }
            }
        }
        return a;
    }
}
