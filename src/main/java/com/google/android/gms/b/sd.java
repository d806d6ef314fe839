package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * javanano's MessageNano under this package's names: a(ru) reads, a(rv) writes and b() sizes.
 * MessageNano.toByteArray and MessageNano.mergeFrom work on every message of the package.
 */
public abstract class sd extends MessageNano {
    public abstract sd a(ru input);

    public abstract void a(rv output) throws rw;

    protected abstract int b();

    /**
     * a(ru) declares no exception, so a read error travels as UncheckedIOException and is turned
     * back into the IOException that javanano's callers expect.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        try {
            return a(new ru(input));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new rv(output));
    }

    @Override
    protected final int computeSerializedSize() {
        return b();
    }
}
