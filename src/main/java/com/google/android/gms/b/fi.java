/*
 * Holds a message with one optional string and two optional booleans, each null until set or read,
 * and converts it to and from the protobuf nano wire format. mergeFrom fills the fields from a
 * stream. writeTo writes only the non-null fields, and computeSerializedSize must report exactly
 * the bytes writeTo produces. equals and hashCode agree on the same three fields and on any
 * unknown data. emptyArray supplies the shared zero-length array that fj uses as the starting
 * value of its d field.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class fi extends ExtendableMessageNano<fi> {
    /**
     * Set once under the library's shared lock. Being volatile, a thread that sees it non-null
     * also sees the finished array.
     */
    private static volatile fi[] emptyCache;
    public String a = null;
    public Boolean b = null;
    public Boolean c = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed, so the library computes it on first
     * use.
     */
    public fi() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    // Shared empty array, created lazily.
    public static fi[] emptyArray() {
        // The outer null check skips the lock once the array exists. The inner check stops two
        // threads that both passed the outer one from each making an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new fi[0];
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
                // Tag 0 marks the end of the input, so break leaves the switch and the method
                // returns this.
                case 0:
                    break;
                // A tag is field number * 8 + wire type. 10 is field 1 with type 2, and 16 and 24
                // are fields 2 and 3 with type 0. These match the numbers writeTo writes.
                case 10:
                    // If a field appears twice in the stream, the value read last wins.
                    this.a = input.readString();
                    continue;
                case 16:
                    b = input.readBool();
                    continue;
                case 24:
                    c = input.readBool();
                    continue;
                default:
                    // storeUnknownField keeps fields with other numbers in unknownFieldData. A
                    // false result breaks out and ends the read, just as tag 0 does.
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
        // A field that was never set is left out of the output rather than sent as a default, so
        // reading the output back gives null again.
        if (a != null) {
            output.writeString(1, a);
        }
        if (b != null) {
            output.writeBool(2, b.booleanValue());
        }
        if (c != null) {
            output.writeBool(3, c.booleanValue());
        }
        // super.writeTo comes last and appends the stored unknown fields after the known ones.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // The base size covers the unknown fields, and each set field then adds its tag and value
        // size.
        int size = super.computeSerializedSize();
        if (a != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, a);
        }
        if (this.b != null) {
            // Each Boolean adds a fixed 1 byte beyond its tag. This sum has to match what writeTo
            // writes.
            size += CodedOutputByteBufferNano.computeTagSize(2) + 1;
        }
        if (c != null) {
            size += CodedOutputByteBufferNano.computeTagSize(3) + 1;
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fi)) {
                result = false;
            } else {
                fi other = (fi) o;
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
                if (c == null) {
                    if (other.c != null) {
                        return false;
                    }
                } else if (!c.equals(other.c)) {
                    return false;
                }
                // The unknown fields only take part when there are some, so null and empty unknown
                // data compare alike. hashCode uses the same test.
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
        // Starts from the class name's hash, then folds in each field with a multiplier of 31,
        // using 0 for null, in the same order that equals checks the fields.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        return ((c == null ? 0 : c.hashCode()) + result) * 31
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
