/*
 * Holds a message with two optional strings, as fields 1 and 2, and converts it to and from the
 * protobuf nano wire format. fj keeps an array of these as its field 4. mergeFrom reads the fields
 * and writeTo writes only the non-null ones. computeSerializedSize counts the same bytes that
 * writeTo writes. equals and hashCode agree on both strings and on any unknown data. emptyArray
 * gives the shared zero-length array that fj starts from.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class fk extends ExtendableMessageNano<fk> {
    /**
     * Set once under the library's shared lock. Being volatile, other threads see the finished
     * array.
     */
    private static volatile fk[] emptyCache;
    public String a = null;
    public String b = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed.
     */
    public fk() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    // Shared empty array, created lazily.
    public static fk[] emptyArray() {
        // The double null check lets later calls skip the lock and keeps two threads from each
        // creating an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new fk[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tagged fields until tag 0 or until the base class declines a field.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings. A
                // repeated tag overwrites the earlier value.
                case 10:
                    this.a = input.readString();
                    continue;
                case 18:
                    b = input.readString();
                    continue;
                default:
                    // A false result from storeUnknownField ends the read the same way tag 0 does.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unset strings are omitted, so an empty string and null stay distinct when the message is
        // read back.
        if (a != null) {
            output.writeString(1, a);
        }
        if (b != null) {
            output.writeString(2, b);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The base size covers the unknown fields. Each set string adds its tag, length prefix and
        // UTF-8 bytes.
        if (a != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, a);
        }
        // b is counted only when writeTo would write it.
        return this.b != null ? size + CodedOutputByteBufferNano.computeStringSize(2, this.b) : size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fk)) {
                result = false;
            } else {
                fk other = (fk) o;
                // A null field equals only a null field, and the first mismatch returns false.
                if (a == null) {
                    if (other.a != null) {
                        return false;
                    }
                } else if (!a.equals(other.a)) {
                    return false;
                }
                if (b == null) {
                    if (other.b != null) {
                        return false;
                    }
                } else if (!b.equals(other.b)) {
                    return false;
                }
                // The unknown fields are compared only when there are some. hashCode applies the
                // same test, so equal objects hash equal.
                if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                    result = unknownFieldData.equals(other.unknownFieldData);
                } else if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds the class name hash, a, b and the unknown fields together with a multiplier of 31,
        // using 0 for null or empty.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        return ((b == null ? 0 : b.hashCode()) + result) * 31
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
