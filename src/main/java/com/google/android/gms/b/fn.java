/*
 * Holds a message with two optional strings, a long, a private float and a double, and converts it
 * to and from the protobuf nano wire format. fm keeps an array of these as its field 1. mergeFrom
 * reads the fixed-width float and double as raw little-endian bits. writeTo writes each set field
 * in field-number order, and computeSerializedSize counts the same bytes. equals and hashCode
 * cover every field, including the private float, plus any unknown data.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class fn extends ExtendableMessageNano<fn> {
    /**
     * Set once under the library's shared lock. Being volatile, other threads see the finished
     * array.
     */
    private static volatile fn[] emptyCache;
    public String a = null;
    public String b = null;
    public Long c = null;
    /**
     * Though private, f is read, written, sized, compared and hashed like the public fields.
     */
    private Float f = null;
    public Double d = null;

    public fn() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    // Shared empty array, created lazily.
    public static fn[] emptyArray() {
        // The double null check lets later calls skip the lock and keeps two threads from each
        // creating an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new fn[0];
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
                // Tags 10 and 18 are fields 1 and 2, both length-delimited strings.
                case 10:
                    this.a = input.readString();
                    continue;
                case 18:
                    b = input.readString();
                    continue;
                // Tag 24 is field 3 as a varint, read into a 64-bit value.
                case 24:
                    c = input.readInt64();
                    continue;
                // Tag 37 is field 4 with wire type 5, a fixed 32-bit value. Its four little-endian
                // bytes become the float by bit pattern, not by numeric conversion.
                case 37:
                    f = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                // Tag 41 is field 5 with wire type 1, a fixed 64-bit value, decoded into the
                // double the same way.
                case 41:
                    d = Double.longBitsToDouble(input.readRawLittleEndian64());
                    continue;
                default:
                    // A false result from storeUnknownField ends the read, just as tag 0 does.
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
        if (a != null) {
            output.writeString(1, a);
        }
        if (b != null) {
            output.writeString(2, b);
        }
        if (c != null) {
            output.writeInt64(3, c.longValue());
        }
        if (f != null) {
            // writeFloat writes the float's bit pattern as 4 little-endian bytes, the reverse of
            // the read in mergeFrom.
            output.writeFloat(4, f.floatValue());
        }
        if (d != null) {
            output.writeDouble(5, d.doubleValue());
        }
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
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (c != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, c.longValue());
        }
        if (f != null) {
            // A float always takes 4 bytes and a double 8 beyond the tag, whatever the
            // value.
            size += CodedOutputByteBufferNano.computeTagSize(4) + 4;
        }
        if (d != null) {
            size += CodedOutputByteBufferNano.computeTagSize(5) + 8;
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fn)) {
                result = false;
            } else {
                fn other = (fn) o;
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
                // Float.equals and Double.equals compare bit patterns, so two NaN values are equal
                // here while 0.0 and -0.0 are not. The hash codes follow the same rule.
                if (f == null) {
                    if (other.f != null) {
                        return false;
                    }
                } else if (!f.equals(other.f)) {
                    return false;
                }
                if (d == null) {
                    if (other.d != null) {
                        return false;
                    }
                } else if (!d.equals(other.d)) {
                    return false;
                }
                // The unknown fields count only when there are some, the same test hashCode uses.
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
        // Folds the class name hash and then a, b, c, f, d and the unknown fields with a
        // multiplier of 31, using 0 for null, in the same order equals checks them.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        result = ((c == null ? 0 : c.hashCode()) + result) * 31;
        result = ((f == null ? 0 : f.hashCode()) + result) * 31;
        return ((d == null ? 0 : d.hashCode()) + result) * 31
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
