/*
 * Holds a message with a long, a string, a private int and three repeated fields made of fk, fi
 * and fc entries, and converts it to and from the protobuf nano wire format. mergeFrom overwrites
 * the scalars and appends each run of repeated entries to the current array. writeTo writes the
 * set scalars and every non-null array entry in field-number order. computeSerializedSize mirrors
 * writeTo byte for byte. Each array starts as the shared empty array of its entry class and is
 * replaced, not filled, when entries arrive. equals and hashCode cover the same fields in the same
 * order.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class fj extends ExtendableMessageNano<fj> {
    public Long a = null;
    public String b = null;
    /**
     * Though private, f takes part in reading, writing, sizing, equals and hashCode just like the
     * public fields.
     */
    private Integer f = null;
    /**
     * Starts as the shared zero-length array, which mergeFrom replaces with a new array instead of
     * writing into it.
     */
    public fk[] c = fk.emptyArray();
    public fi[] d = fi.emptyArray();
    public fc[] e = fc.emptyArray();

    public fj() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tagged fields until tag 0 or until the base class declines a field.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 8 is field 1 as a varint read into a 64-bit value, 18 is field 2 as a
                // length-delimited string, and 24 is field 3 as a varint read into a 32-bit int.
                case 8:
                    this.a = input.readInt64();
                    continue;
                case 18:
                    b = input.readString();
                    continue;
                case 24:
                    f = input.readInt32();
                    continue;
                // Tags 34, 42 and 50 are fields 4, 5 and 6, each carrying an embedded message
                // (wire type 2).
                case 34:
                    {
                        // Appends the run of repeated entries to the existing array.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // count covers the entry whose tag was just read plus every directly
                        // following entry with tag 34, so it is at least 1.
                        int i;
                        // A null c, which a caller may assign, is treated as empty.
                        if (c == null) {
                            i = 0;
                        } else {
                            i = c.length;
                        }
                        // For example, if c already holds 2 entries and the run has 3, merged has
                        // 5 slots: slots 0 and 1 are copied, and slots 2, 3 and 4 are read from
                        // the stream.
                        fk[] merged = new fk[count + i];
                        if (i != 0) {
                            System.arraycopy(c, 0, merged, 0, i);
                        }
                        // readTag runs only between entries, count - 1 times, so the call after
                        // the last entry is left to the loop head.
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fk();
                            // readMessage reads a length prefix and merges that many bytes into
                            // the new entry.
                            input.readMessage(merged[i]);
                            // The tag read here is the next entry's tag 34, already accounted for
                            // in count, so its value is dropped.
                            input.readTag();
                        }
                        merged[i] = new fk();
                        input.readMessage(merged[i]);
                        // A fresh array replaces c, so the shared array from fk.emptyArray() is
                        // never written into.
                        c = merged;
                        continue;
                    }
                case 42:
                    {
                        // Same append procedure as for c, this time for field 5 into d with fi
                        // entries.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i;
                        if (d == null) {
                            i = 0;
                        } else {
                            i = d.length;
                        }
                        fi[] merged = new fi[count + i];
                        if (i != 0) {
                            System.arraycopy(d, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fi();
                            input.readMessage(merged[i]);
                            input.readTag();
                        }
                        merged[i] = new fi();
                        input.readMessage(merged[i]);
                        d = merged;
                        continue;
                    }
                case 50:
                    {
                        // Same procedure again, for field 6 into e with fc entries.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i;
                        if (e == null) {
                            i = 0;
                        } else {
                            i = e.length;
                        }
                        fc[] merged = new fc[count + i];
                        if (i != 0) {
                            System.arraycopy(e, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fc();
                            input.readMessage(merged[i]);
                            input.readTag();
                        }
                        merged[i] = new fc();
                        input.readMessage(merged[i]);
                        e = merged;
                        continue;
                    }
                default:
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
        // a is written as an int64 varint, so a negative value takes the full 10 bytes.
        // computeInt64Size counts it the same way.
        if (a != null) {
            output.writeInt64(1, a.longValue());
        }
        if (b != null) {
            output.writeString(2, b);
        }
        if (f != null) {
            output.writeInt32(3, f.intValue());
        }
        // Null entries are skipped. Fields go out in field-number order, with super.writeTo last.
        if (c != null && c.length > 0) {
            for (int j = 0; j < c.length; j++) {
                fk entry = c[j];
                if (entry != null) {
                    output.writeMessage(4, entry);
                }
            }
        }
        if (d != null && d.length > 0) {
            for (int j = 0; j < d.length; j++) {
                fi entry = d[j];
                if (entry != null) {
                    output.writeMessage(5, entry);
                }
            }
        }
        if (e != null && e.length > 0) {
            for (int i = 0; i < e.length; i++) {
                fc entry = e[i];
                if (entry != null) {
                    output.writeMessage(6, entry);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // This must count exactly what writeTo writes: the same null checks, the same skipped null
        // entries and a matching size method per field, such as computeInt64Size for writeInt64.
        int size = super.computeSerializedSize();
        if (a != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, a.longValue());
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (f != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, f.intValue());
        }
        // computeMessageSize adds each entry's own tag, length prefix and body, so the loop sums
        // entry by entry.
        if (c != null && c.length > 0) {
            for (int j = 0; j < c.length; j++) {
                fk entry = c[j];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, entry);
                }
            }
        }
        if (d != null && d.length > 0) {
            for (int j = 0; j < d.length; j++) {
                fi entry = d[j];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, entry);
                }
            }
        }
        if (e != null && e.length > 0) {
            for (int i = 0; i < e.length; i++) {
                fc entry = e[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, entry);
                }
            }
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        // A differing scalar returns false at once. The arrays and unknown fields are then checked
        // by setting result instead.
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fj)) {
                result = false;
            } else {
                fj other = (fj) o;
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
                if (f == null) {
                    if (other.f != null) {
                        return false;
                    }
                } else if (!f.equals(other.f)) {
                    return false;
                }
                // The arrays are compared through InternalNano.equals only after all the scalars
                // match. The unknown fields follow the same rule as in the other classes.
                if (!InternalNano.equals(c, other.c)) {
                    result = false;
                } else if (!InternalNano.equals(d, other.d)) {
                    result = false;
                } else if (!InternalNano.equals(e, other.e)) {
                    result = false;
                } else if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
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
        // Starts from the class name's hash and multiplies by 31 before adding each field's hash,
        // with 0 standing in for null.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        // Fields fold in the same order equals checks them: a, b, f, c, d, e, then the unknown
        // fields.
        return (((((f == null ? 0 : f.hashCode()) + result) * 31 + InternalNano.hashCode(c)) * 31
                + InternalNano.hashCode(d)) * 31 + InternalNano.hashCode(e)) * 31
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
