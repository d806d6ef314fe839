package com.google.android.gms.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * javanano's reader under this package's names. mergeFrom declares no exception, so a read error
 * travels as UncheckedIOException, and ExtendableMessage turns it back into the IOException that
 * javanano's callers expect.
 */
public final class ProtoInputReader {
    final CodedInputByteBufferNano input;

    ProtoInputReader(CodedInputByteBufferNano input) {
        this.input = input;
    }

    /**
     * Returns 0 at the end of the input.
     */
    public int readTag() {
        try {
            return input.readTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readInt32() {
        try {
            return input.readInt32();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long readInt64() {
        try {
            return input.readInt64();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String readString() {
        try {
            return input.readString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean readBool() {
        try {
            return input.readBool();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void readMessage(MessageNano message) {
        try {
            input.readMessage(message);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
