package com.google.android.gms.b;

/**
 * A nested message, fl's fields 2 and 3. None of its fields is known here, so rx keeps all it
 * reads in G and its bytes survive a round trip.
 */
public final class fq extends rx<fq> {
}
