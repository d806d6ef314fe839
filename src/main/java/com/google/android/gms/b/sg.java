package com.google.android.gms.b;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class sg {
    private sg() {
    }

    /**
     * Counts the run of entries with this tag that starts at the entry whose tag was just read,
     * leaving the reader where it was.
     */
    public static int a(ru input, int tag) {
        try {
            return WireFormatNano.getRepeatedFieldArrayLength(input.input, tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
