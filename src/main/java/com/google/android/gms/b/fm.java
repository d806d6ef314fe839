/*
 * Holds a message with a repeated list of fn entries as field 1, followed by an optional string,
 * two optional longs and an optional int, and converts it to and from the protobuf nano wire
 * format. mergeFrom appends each run of field-1 entries to the current array and overwrites the
 * scalars. writeTo writes the non-null entries and the set fields in field-number order, and
 * computeSerializedSize counts the same bytes. equals checks the array before the scalars, and
 * hashCode folds them in that same order. emptyArray provides a shared zero-length array of this
 * type.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class fm extends ExtendableMessageNano<fm> {
    private static volatile fm[] emptyCache;
    /**
     * Starts as the shared empty array from fn, which mergeFrom replaces with a new array instead
     * of writing into.
     */
    public fn[] a = fn.emptyArray();
    public String b = null;
    public Long c = null;
    public Long d = null;
    public Integer e = null;

    public fm() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    // Shared empty array, created lazily.
    public static fm[] emptyArray() {
        // The double null check lets later calls skip the lock and keeps two threads from each
        // creating an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new fm[0];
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
                case 10:
                    {
                        // Appends the run of repeated entries to the existing array.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // count covers the entry whose tag was just read plus every directly
                        // following field-1 entry.
                        int i;
                        // A null a, which a caller may assign, is treated as empty.
                        if (this.a == null) {
                            i = 0;
                        } else {
                            i = this.a.length;
                        }
                        // For example, if a holds 1 entry and the stream carries 2 in a row,
                        // merged has 3 slots: slot 0 is copied, slot 1 is read and followed by a
                        // readTag, and slot 2 is read last.
                        fn[] merged = new fn[count + i];
                        if (i != 0) {
                            System.arraycopy(this.a, 0, merged, 0, i);
                        }
                        // readTag runs only between entries, so the value after the run is read
                        // by the loop head. The last slot always gets an entry, so count must be
                        // at least 1.
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fn();
                            // readMessage reads a length prefix and merges that many bytes into
                            // the new entry.
                            input.readMessage(merged[i]);
                            input.readTag();
                        }
                        merged[i] = new fn();
                        input.readMessage(merged[i]);
                        // The new array replaces a, so anyone still holding the old array sees it
                        // unchanged.
                        this.a = merged;
                        continue;
                    }
                // Tags 18, 24, 32 and 40 are fields 2 to 5. Only 18 is length-delimited, and the
                // rest are varints.
                case 18:
                    b = input.readString();
                    continue;
                case 24:
                    c = input.readInt64();
                    continue;
                case 32:
                    d = input.readInt64();
                    continue;
                case 40:
                    e = input.readInt32();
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
        // Null entries are skipped here and in computeSerializedSize. Each present entry is written
        // under field 1.
        if (a != null && a.length > 0) {
            for (int i = 0; i < a.length; i++) {
                fn entry = a[i];
                if (entry != null) {
                    output.writeMessage(1, entry);
                }
            }
        }
        // Each scalar is written only when set, in field-number order after the entries of field
        // 1.
        if (b != null) {
            output.writeString(2, b);
        }
        if (c != null) {
            output.writeInt64(3, c.longValue());
        }
        if (d != null) {
            output.writeInt64(4, d.longValue());
        }
        if (e != null) {
            output.writeInt32(5, e.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null entry adds its own tag, length prefix and body.
        if (a != null && a.length > 0) {
            for (int i = 0; i < a.length; i++) {
                fn entry = a[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
                }
            }
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (c != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, c.longValue());
        }
        if (d != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, d.longValue());
        }
        // e is counted only when it is set, matching the last check in writeTo.
        return e != null ? size + CodedOutputByteBufferNano.computeInt32Size(5, e.intValue()) : size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fm)) {
                result = false;
            } else {
                fm other = (fm) o;
                // A mismatch in the array sets result to false and skips every other check.
                if (!InternalNano.equals(a, other.a)) {
                    result = false;
                } else {
                    // After the arrays match, any differing scalar returns false at once. A null
                    // field equals only a null field.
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
                    if (e == null) {
                        if (other.e != null) {
                            return false;
                        }
                    } else if (!e.equals(other.e)) {
                        return false;
                    }
                    // The unknown fields count only when there are some, so null and empty unknown
                    // data compare alike, matching hashCode.
                    if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                        result = unknownFieldData.equals(other.unknownFieldData);
                    } else if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The array hash is folded in first, matching the order equals uses, then each scalar with
        // a multiplier of 31 and 0 for null.
        int result = ((getClass().getName().hashCode() + 527) * 31 + InternalNano.hashCode(a)) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        result = ((c == null ? 0 : c.hashCode()) + result) * 31;
        result = ((d == null ? 0 : d.hashCode()) + result) * 31;
        return ((e == null ? 0 : e.hashCode()) + result) * 31
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
