package com.google.android.gms.messages;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class RepeatedFieldCounter {
    private RepeatedFieldCounter() {
    }

    /**
     * Counts the run of entries with this tag that starts at the entry whose tag was just read,
     * leaving the reader where it was.
     */
    public static int getRepeatedFieldArrayLength(ProtoInputReader protoIn, int tag) {
        try {
            return WireFormatNano.getRepeatedFieldArrayLength(protoIn.input, tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
