/*
 * Holds a message with an optional int, two optional nested fq messages and an optional boolean,
 * and converts it to and from the protobuf nano wire format. During mergeFrom, a nested message is
 * created the first time it is seen and merged into after that, while the scalars are overwritten.
 * writeTo and computeSerializedSize must agree field for field. equals and hashCode cover the same
 * four fields plus any unknown data. emptyArray provides a shared zero-length array of this type.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class fl extends ExtendableMessageNano<fl> {
    private static volatile fl[] emptyCache;
    /**
     * Null means field 1 was neither read nor set. The same holds for b, c and d.
     */
    public Integer a = null;
    public fq b = null;
    public fq c = null;
    public Boolean d = null;

    public fl() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    // Shared empty array, created lazily.
    public static fl[] emptyArray() {
        // The double null check lets later calls skip the lock and keeps two threads from each
        // creating an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new fl[0];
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
                // Tag 8 is field 1 as a varint, read into a 32-bit int.
                case 8:
                    this.a = input.readInt32();
                    continue;
                case 18:
                    // An existing b is reused, so a second field 2 in the stream merges into it
                    // instead of replacing it.
                    if (b == null) {
                        b = new fq();
                    }
                    input.readMessage(b);
                    continue;
                // Tag 26 is field 3, which is handled the same way into c.
                case 26:
                    if (c == null) {
                        c = new fq();
                    }
                    input.readMessage(c);
                    continue;
                // Tag 32 is field 4, a varint boolean.
                case 32:
                    d = input.readBool();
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
        // A negative int32 is written sign-extended as a 10-byte varint, and computeInt32Size
        // counts it the same way.
        if (a != null) {
            output.writeInt32(1, a.intValue());
        }
        if (b != null) {
            // writeMessage writes the tag, then the nested message's length, then its body.
            output.writeMessage(2, b);
        }
        if (c != null) {
            output.writeMessage(3, c);
        }
        if (d != null) {
            output.writeBool(4, d.booleanValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (a != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
        }
        if (this.b != null) {
            // computeMessageSize includes the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.b);
        }
        if (c != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, c);
        }
        if (d != null) {
            // A Boolean counts 1 byte beyond its tag, matching writeTo.
            size += CodedOutputByteBufferNano.computeTagSize(4) + 1;
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fl)) {
                result = false;
            } else {
                fl other = (fl) o;
                // Each field returns false at the first mismatch, and a null field equals only a
                // null field. The nested messages compare through their own equals.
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
                if (d == null) {
                    if (other.d != null) {
                        return false;
                    }
                } else if (!d.equals(other.d)) {
                    return false;
                }
                // The unknown fields only count when there are some. Null and empty unknown data
                // are treated alike here and in hashCode.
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
        // Folds the class name hash and then a, b, c, d and the unknown fields with a multiplier
        // of 31, using 0 for null, in the same order equals checks them.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        result = ((c == null ? 0 : c.hashCode()) + result) * 31;
        return ((d == null ? 0 : d.hashCode()) + result) * 31
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
