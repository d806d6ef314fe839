package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The unknown fields of a message (rx's G), kept in javanano's own store: the unknownFieldData of
 * an ExtendableMessageNano that knows no field. b() tells whether it holds none.
 */
public final class rz extends ExtendableMessageNano<rz> {

    boolean a(ru input, int tag) {
        try {
            return storeUnknownField(input.input, tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void a(rv output) throws rw {
        try {
            writeTo(output.output);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public boolean b() {
        return unknownFieldData == null || unknownFieldData.isEmpty();
    }

    @Override
    public rz mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0 && storeUnknownField(input, tag); tag = input.readTag()) {
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof rz)) {
            return false;
        }
        rz other = (rz) o;
        return b() ? other.b() : unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        return b() ? 0 : unknownFieldData.hashCode();
    }
}
