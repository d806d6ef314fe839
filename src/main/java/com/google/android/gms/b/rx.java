package com.google.android.gms.b;

import com.google.protobuf.nano.MessageNano;

import java.util.Arrays;

/**
 * The base of the messages that keep the fields they do not know. G holds those fields and is
 * null until one is read; H is the cached-size slot that the messages reset to -1 (javanano's
 * cachedSize does the caching).
 *
 * A message that overrides none of a(ru), equals and hashCode knows no field: it keeps all it
 * reads in G, writes it back unchanged and compares by its bytes.
 */
public abstract class rx<M extends rx<M>> extends sd {
    protected rz G;
    protected int H = -1;

    @Override
    public sd a(ru input) {
        for (int tag = input.a(); tag != 0 && a(input, tag); tag = input.a()) {
        }
        return this;
    }

    /**
     * Keeps the field whose tag was just read. Returns false for an end-group tag, which ends the
     * message.
     */
    protected final boolean a(ru input, int tag) {
        if (G == null) {
            G = new rz();
        }
        return G.a(input, tag);
    }

    /**
     * Writes G; subclasses write their known fields first.
     */
    @Override
    public void a(rv output) throws rw {
        if (G != null) {
            G.a(output);
        }
    }

    @Override
    protected int b() {
        return G == null ? 0 : G.getSerializedSize();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageNano && MessageNano.messageNanoEquals(this, (MessageNano) o);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(MessageNano.toByteArray(this));
    }
}
