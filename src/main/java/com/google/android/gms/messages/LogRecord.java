/*
 * Carries one record made of mostly optional scalar and string values plus three repeated nested
 * message lists, and moves it between objects and the protobuf wire format with the nano runtime.
 * Every scalar is boxed so that null means absent: mergeFrom sets a field only when its tag
 * appears, and writeTo and computeSerializedSize skip null values and null array entries in the
 * same way. Because of that, the computed size matches the bytes written. Field numbers run from 1
 * to 37, but 15, 27 and 34 have no case, so their tags go to the unknown field store and are
 * written back after the known fields. emptyArray supplies the shared zero-length array that
 * LogBatch uses as the starting value of its records.
 */
package com.google.android.gms.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LogRecord extends ExtendableMessageNano<LogRecord> {
    /**
     * Lazily created zero-length array handed to every caller of emptyArray. It is volatile so
     * that a thread reading a non-null value outside the lock also sees the fully constructed
     * array.
     */
    private static volatile LogRecord[] emptyCache;

    // Primitives & Strings: ------------------
    public Integer eventType;
    /**
     * Boxed numeric fields stay null until their tag is read or a caller sets them. Null leaves
     * the field out of the output entirely, while zero is still written as a present value.
     */
    public Long timestamp;
    public Long eventTimeMs;
    public Long uptimeMs;
    public Long elapsedMs;
    public Long durationMs;
    /**
     * Strings are written with writeString and sized with computeStringSize, which encode the text
     * as UTF-8 behind a length prefix. An empty string is still written; only null is skipped.
     */
    public String packageName;
    public String className;
    public String methodName;
    public String threadName;
    public Integer level;
    public String message;
    public String tag;
    public String stack;
    public Long count;
    public Long total;
    public String label;
    /**
     * A Boolean that is present always costs one payload byte; the size computation adds a fixed 1
     * for it instead of calling a size helper.
     */
    public Boolean enabled;
    public String key;
    public Long size;
    public Integer code;
    public String title;
    public String subtitle;
    public Boolean flag;
    public String data;
    public Integer version;
    /**
     * These two fields are private, yet mergeFrom fills them from tags 256 and 264, and writeTo
     * emits them as fields 32 and 33 like any public scalar.
     */
    private Integer mode;
    private Integer priority;
    public Long startTime;
    public Long endTime;
    public String description;
    // ----------------------------------------

    // Nested Objects & Repeated Nested Objects
    public EventBatch[] batches;
    /**
     * Repeated nested messages for fields 2, 3 and 29. mergeFrom appends to them, so merging two
     * inputs concatenates the lists instead of replacing them.
     */
    public LogExtra[] extras;
    public ResultEntry[] details;


    /* Default constructor LogRecord
     *
     * Calls base constructor
     */
    public LogRecord() {
        // Starts every optional field as null and every repeated field as a zero-length array.
        // With no unknown data set, a new record therefore encodes to no bytes until something is
        // assigned.
        super();
        this.eventType = null;
        this.batches = EventBatch.emptyArray();
        this.extras = LogExtra.emptyArray();
        this.timestamp = null;
        this.eventTimeMs = null;
        this.uptimeMs = null;
        this.durationMs = null;
        this.packageName = null;
        this.className = null;
        this.methodName = null;
        this.threadName = null;
        this.level = null;
        this.message = null;
        this.tag = null;
        this.stack = null;
        this.count = null;
        this.total = null;
        this.label = null;
        this.enabled = null;
        this.key = null;
        this.size = null;
        this.code = null;
        this.title = null;
        this.subtitle = null;
        this.elapsedMs = null;
        this.flag = null;
        this.details = ResultEntry.emptyArray();
        this.data = null;
        this.version = null;
        this.mode = null;
        this.priority = null;
        this.startTime = null;
        this.endTime = null;
        this.description = null;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the runtime's cached-size getter
        // calls computeSerializedSize on first use.
        this.cachedSize = -1;
    }

    /* Returns the shared empty array of LogRecord objects, creating it on first use.
     */
    public static LogRecord[] emptyArray() {
        // Double-checked locking: the unsynchronized read keeps the common case free of locking.
        // The second check inside the lock stops two threads that both saw null from each creating
        // an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) { // Insure Thread-Safety in a Multi-Threaded Environment:
                if (emptyCache == null) {
                    emptyCache = new LogRecord[0];
                }
            }
        }
        return emptyCache;
    }

    /* Reads fields until the end of input, or until a field can neither be parsed nor stored as unknown.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano protoIn) throws IOException {
        // readTag returns 0 at the end of input, which ends the loop. Each nonzero tag packs the
        // field number and wire type as (number << 3) | type. So case 8 is field 1 as a varint (1
        // << 3 | 0), and case 18 is field 2 as a length-delimited message (2 << 3 | 2).
        for (int tagFormat = protoIn.readTag(); tagFormat != 0; tagFormat = protoIn.readTag()) {
            switch (tagFormat) {
                case 8:
                    // A later occurrence of the same scalar tag overwrites the earlier value, so
                    // the last one in the input wins.
                    this.eventType = protoIn.readInt32();
                    continue;
                case 18: { // field batches 2
                    // getRepeatedFieldArrayLength looks ahead to count how many consecutive tags
                    // equal this one, then returns the stream to where it was. This lets the array
                    // grow once for the whole run.
                    int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(protoIn, tagFormat);
                    // Existing elements are kept, and the new ones are appended after them. A null
                    // array, which a caller can assign since the field is public, counts as empty.
                    int repeatedElementIndex = this.batches == null ? 0 : this.batches.length;
                    EventBatch[] nestedObjects = new EventBatch[repeatedFieldCount + repeatedElementIndex];
                    if (repeatedElementIndex != 0) {
                        System.arraycopy(this.batches, 0, nestedObjects, 0, repeatedElementIndex);
                    }
                    // Each element except the last is followed by readTag, which consumes the tag
                    // of the next element in the run. The last one is read below without that
                    // call, because the outer for statement reads the next tag itself. For
                    // example, with two batches already held and a run of three, the array has
                    // length 5, this loop fills indices 2 and 3, and index 4 is filled afterwards.
                    for (; repeatedElementIndex < nestedObjects.length - 1; repeatedElementIndex++) {
                        nestedObjects[repeatedElementIndex] = new EventBatch();
                        protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                        protoIn.readTag();
                    }
                    nestedObjects[repeatedElementIndex] = new EventBatch();
                    protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                    // The field is reassigned only after every element has been read, so an
                    // IOException partway through leaves the previous array in place.
                    this.batches = nestedObjects;
                }
                continue;
                case 26: { // field extras 3
                    // Same lookahead-and-append scheme as batches, applied to field 3 (3 << 3 | 2
                    // = 26).
                    int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(protoIn, tagFormat);
                    int repeatedElementIndex = this.extras == null ? 0 : this.extras.length;
                    LogExtra[] nestedObjects = new LogExtra[repeatedFieldCount + repeatedElementIndex];
                    if (repeatedElementIndex != 0) {
                        System.arraycopy(this.extras, 0, nestedObjects, 0, repeatedElementIndex);
                    }
                    for (; repeatedElementIndex < nestedObjects.length - 1; repeatedElementIndex++) {
                        nestedObjects[repeatedElementIndex] = new LogExtra();
                        protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                        protoIn.readTag();
                    }
                    nestedObjects[repeatedElementIndex] = new LogExtra();
                    protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                    this.extras = nestedObjects;
                }
                continue;
                case 32:
                    // int64 values are read as plain varints, not zigzag, so a negative value
                    // arrives as a ten-byte varint.
                    this.timestamp = protoIn.readInt64();
                    continue;
                case 40:
                    this.eventTimeMs = protoIn.readInt64();
                    continue;
                case 48:
                    this.uptimeMs = protoIn.readInt64();
                    continue;
                case 56:
                    this.durationMs = protoIn.readInt64();
                    continue;
                case 66:
                    this.packageName = protoIn.readString();
                    continue;
                case 74:
                    this.className = protoIn.readString();
                    continue;
                case 82:
                    this.methodName = protoIn.readString();
                    continue;
                case 90:
                    this.threadName = protoIn.readString();
                    continue;
                case 96:
                    this.level = protoIn.readInt32();
                    continue;
                case 106:
                    this.message = protoIn.readString();
                    continue;
                case 114:
                    this.tag = protoIn.readString();
                    continue;
                // Field 16 needs a two-byte varint tag, because 16 << 3 | 2 = 130 is at least 128.
                // Field number 15 has no case, so any tag for it reaches default.
                case 130:
                    this.stack = protoIn.readString();
                    continue;
                case 136:
                    this.count = protoIn.readInt64();
                    continue;
                case 144:
                    this.total = protoIn.readInt64();
                    continue;
                case 154:
                    this.label = protoIn.readString();
                    continue;
                // A bool is read as a varint, and any nonzero value gives true.
                case 160:
                    this.enabled = protoIn.readBool();
                    continue;
                case 170:
                    this.key = protoIn.readString();
                    continue;
                case 176:
                    this.size = protoIn.readInt64();
                    continue;
                case 184:
                    this.code = protoIn.readInt32();
                    continue;
                case 194:
                    this.title = protoIn.readString();
                    continue;
                case 202:
                    this.subtitle = protoIn.readString();
                    continue;
                case 208:
                    this.elapsedMs = protoIn.readInt64();
                    continue;
                case 224:
                    this.flag = protoIn.readBool();
                    continue;
                case 234: { // field details 29
                    // Same lookahead-and-append scheme as batches, applied to field 29 (29 << 3 |
                    // 2 = 234).
                    int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(protoIn, tagFormat);
                    int repeatedElementIndex = this.details == null ? 0 : this.details.length;
                    ResultEntry[] nestedObjects = new ResultEntry[repeatedFieldCount + repeatedElementIndex];
                    if (repeatedElementIndex != 0) {
                        System.arraycopy(this.details, 0, nestedObjects, 0, repeatedElementIndex);
                    }
                    for (; repeatedElementIndex < nestedObjects.length - 1; repeatedElementIndex++) {
                        nestedObjects[repeatedElementIndex] = new ResultEntry();
                        protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                        protoIn.readTag();
                    }
                    nestedObjects[repeatedElementIndex] = new ResultEntry();
                    protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                    this.details = nestedObjects;
                }
                continue;
                case 242:
                    this.data = protoIn.readString();
                    continue;
                case 248:
                    this.version = protoIn.readInt32();
                    continue;
                case 256:
                    this.mode = protoIn.readInt32();
                    continue;
                case 264:
                    this.priority = protoIn.readInt32();
                    continue;
                case 280:
                    this.startTime = protoIn.readInt64();
                    continue;
                case 288:
                    this.endTime = protoIn.readInt64();
                    continue;
                case 298:
                    this.description = protoIn.readString();
                    continue;
                default:
                {
                    // Tags without a case are kept in unknownFieldData so that writeTo can emit
                    // them again. These include field numbers 15, 27 and 34, and known numbers
                    // that arrive with a different wire type. storeUnknownField returns false for
                    // an end-group tag, which stops parsing and returns the message as read so
                    // far.
                    if (!(super.storeUnknownField(protoIn, tagFormat))) {
                        return this;
                    }
                }
                // break leaves only the switch. The for loop then reads the next tag, just as
                // continue would.
                break;
            }
        }
        return this;
    }

    /**
     * Fields are written in ascending field number order, each only when non-null.
     * computeSerializedSize must count exactly the same items, because a parent message writes
     * this size as the length prefix before these bytes.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano protoOut) throws IOException {
        if (this.eventType != null) {
            protoOut.writeInt32(1, this.eventType.intValue());
        }
        // Each non-null element becomes its own length-delimited field 2 entry. Null entries are
        // skipped here and in the size computation alike, so the two stay in step.
        if (this.batches != null && this.batches.length > 0) {
            for (int repeatedFieldIndex = 0; repeatedFieldIndex < this.batches.length; repeatedFieldIndex++) {
                EventBatch item = this.batches[repeatedFieldIndex];
                if (item != null) {
                    protoOut.writeMessage(2, item);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int repeatedFieldIndex = 0; repeatedFieldIndex < this.extras.length; repeatedFieldIndex++) {
                LogExtra item = this.extras[repeatedFieldIndex];
                if (item != null) {
                    protoOut.writeMessage(3, item);
                }
            }
        }
        if (this.timestamp != null) {
            protoOut.writeInt64(4, this.timestamp.longValue());
        }
        if (this.eventTimeMs != null) {
            protoOut.writeInt64(5, this.eventTimeMs.longValue());
        }
        if (this.uptimeMs != null) {
            protoOut.writeInt64(6, this.uptimeMs.longValue());
        }
        if (this.durationMs != null) {
            protoOut.writeInt64(7, this.durationMs.longValue());
        }
        if (this.packageName != null) {
            protoOut.writeString(8, this.packageName);
        }
        if (this.className != null) {
            protoOut.writeString(9, this.className);
        }
        if (this.methodName != null) {
            protoOut.writeString(10, this.methodName);
        }
        if (this.threadName != null) {
            protoOut.writeString(11, this.threadName);
        }
        if (this.level != null) {
            protoOut.writeInt32(12, this.level.intValue());
        }
        if (this.message != null) {
            protoOut.writeString(13, this.message);
        }
        if (this.tag != null) {
            protoOut.writeString(14, this.tag);
        }
        // Field 16 is written with its two-byte tag, which computeSerializedSize accounts for
        // through computeStringSize.
        if (this.stack != null) {
            protoOut.writeString(16, this.stack);
        }
        if (this.count != null) {
            protoOut.writeInt64(17, this.count.longValue());
        }
        if (this.total != null) {
            protoOut.writeInt64(18, this.total.longValue());
        }
        if (this.label != null) {
            protoOut.writeString(19, this.label);
        }
        if (this.enabled != null) {
            protoOut.writeBool(20, this.enabled.booleanValue());
        }
        if (this.key != null) {
            protoOut.writeString(21, this.key);
        }
        if (this.size != null) {
            protoOut.writeInt64(22, this.size.longValue());
        }
        if (this.code != null) {
            protoOut.writeInt32(23, this.code.intValue());
        }
        if (this.title != null) {
            protoOut.writeString(24, this.title);
        }
        if (this.subtitle != null) {
            protoOut.writeString(25, this.subtitle);
        }
        if (this.elapsedMs != null) {
            protoOut.writeInt64(26, this.elapsedMs.longValue());
        }
        if (this.flag != null) {
            // writeBool emits a single byte after the tag, which matches the fixed 1 added in
            // computeSerializedSize.
            protoOut.writeBool(28, this.flag.booleanValue());
        }
        if (this.details != null && this.details.length > 0) {
            for (int repeatedFieldIndex = 0; repeatedFieldIndex < this.details.length; repeatedFieldIndex++) {
                ResultEntry item = this.details[repeatedFieldIndex];
                if (item != null) {
                    protoOut.writeMessage(29, item);
                }
            }
        }
        if (this.data != null) {
            protoOut.writeString(30, this.data);
        }
        if (this.version != null) {
            protoOut.writeInt32(31, this.version.intValue());
        }
        if (this.mode != null) {
            protoOut.writeInt32(32, this.mode.intValue());
        }
        if (this.priority != null) {
            protoOut.writeInt32(33, this.priority.intValue());
        }
        if (this.startTime != null) {
            protoOut.writeInt64(35, this.startTime.longValue());
        }
        if (this.endTime != null) {
            protoOut.writeInt64(36, this.endTime.longValue());
        }
        if (this.description != null) {
            protoOut.writeString(37, this.description);
        }
        // Unknown fields kept by mergeFrom are appended after all known fields.
        super.writeTo(protoOut);
    }

    /* return: int
     * return total size of serialized proto object
     */
    @Override
    protected final int computeSerializedSize() {
        // Starts from the size of the preserved unknown fields, then adds the tag plus the encoded
        // value for each present field.
        int retSize = super.computeSerializedSize();

        if (this.eventType != null) {
            // computeInt32Size sizes a negative int as a ten-byte varint, because the value is
            // sign-extended to 64 bits. For example, eventType -1 costs 1 tag byte plus 10 value
            // bytes, 11 in all.
            retSize += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType.intValue());
        }

        if (this.batches != null && this.batches.length > 0) {
            for (int t = 0; t < this.batches.length; t++) {
                EventBatch t2 = this.batches[t];
                if (t2 != null) {
                    // computeMessageSize adds the tag, the length varint and the nested message's
                    // own size. For example, field 2 with a 5-byte nested message costs 1 + 1 + 5
                    // = 7 bytes.
                    retSize += CodedOutputByteBufferNano.computeMessageSize(2, t2);
                }
            }
        }

        if (this.extras != null && this.extras.length > 0) {
            for (int t = 0; t < this.extras.length; t++) {
                LogExtra t2 = this.extras[t];
                if (t2 != null) {
                    retSize += CodedOutputByteBufferNano.computeMessageSize(3, t2);
                }
            }
        }

        if (this.timestamp != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp.longValue());
        }

        if (this.eventTimeMs != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(5, this.eventTimeMs.longValue());
        }

        if (this.uptimeMs != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(6, this.uptimeMs.longValue());
        }

        if (this.durationMs != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(7, this.durationMs.longValue());
        }

        if (this.packageName != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(8, this.packageName);
        }

        if (this.className != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(9, this.className);
        }

        if (this.methodName != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(10, this.methodName);
        }

        if (this.threadName != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(11, this.threadName);
        }

        if (this.level != null) {
            retSize += CodedOutputByteBufferNano.computeInt32Size(12, this.level.intValue());
        }

        if (this.message != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(13, this.message);
        }

        if (this.tag != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(14, this.tag);
        }

        if (this.stack != null) {
            // Field 16 has a two-byte tag, so computeStringSize counts 2 bytes for it. For
            // example, stack "ab" takes 2 + 1 + 2 = 5 bytes.
            retSize += CodedOutputByteBufferNano.computeStringSize(16, this.stack);
        }

        if (this.count != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(17, this.count.longValue());
        }

        if (this.total != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(18, this.total.longValue());
        }

        if (this.label != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(19, this.label);
        }

        if (this.enabled != null) {
            // A bool value encodes as one varint byte, so its size is that byte plus the tag.
            // Field 20 has tag value 160, which needs two bytes, giving 3 in all.
            retSize += 1 + CodedOutputByteBufferNano.computeTagSize(20);
        }

        if (this.key != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(21, this.key);
        }

        if (this.size != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(22, this.size.longValue());
        }

        if (this.code != null) {
            retSize += CodedOutputByteBufferNano.computeInt32Size(23, this.code.intValue());
        }

        if (this.title != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(24, this.title);
        }

        if (this.subtitle != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(25, this.subtitle);
        }

        if (this.elapsedMs != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(26, this.elapsedMs.longValue());
        }

        if (this.flag != null) {
            // Same as enabled, for field 28: its tag value 224 needs two bytes, so the total is 3
            // bytes.
            retSize += 1 + CodedOutputByteBufferNano.computeTagSize(28);
        }

        if (this.details != null && this.details.length > 0) {
            for (int t = 0; t < this.details.length; t++) {
                ResultEntry t2 = this.details[t];
                if (t2 != null) {
                    retSize += CodedOutputByteBufferNano.computeMessageSize(29, t2);
                }
            }
        }

        if (this.data != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(30, this.data);
        }

        if (this.version != null) {
            retSize += CodedOutputByteBufferNano.computeInt32Size(31, this.version.intValue());
        }

        if (this.mode != null) {
            retSize += CodedOutputByteBufferNano.computeInt32Size(32, this.mode.intValue());
        }

        if (this.priority != null) {
            retSize += CodedOutputByteBufferNano.computeInt32Size(33, this.priority.intValue());
        }

        if (this.startTime != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(35, this.startTime.longValue());
        }

        if (this.endTime != null) {
            retSize += CodedOutputByteBufferNano.computeInt64Size(36, this.endTime.longValue());
        }

        if (this.description != null) {
            retSize += CodedOutputByteBufferNano.computeStringSize(37, this.description);
        }

        // This is the byte count writeTo produces for this message alone, without the outer tag
        // and length that a parent adds.
        return retSize;
    }

    /**
     * Boxed fields match only when both are null or both are equal. Arrays compare through
     * InternalNano.equals. The private mode and priority fields take part like the public ones.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogRecord)) {
            return false;
        }
        LogRecord t = (LogRecord)o;
        // Each scalar check follows the same pattern: both null passes, exactly one null fails,
        // and otherwise the boxed value's equals decides. The checks run in a fixed order and
        // return false at the first mismatch.
        if (this.eventType == null) {
            if (t.eventType != null) {
                return false;
            }
        } else if (!this.eventType.equals(t.eventType)) {
            return false;
        }
        // InternalNano.equals treats a null array as empty and skips null elements, which matches
        // how writeTo skips them.
        if (!InternalNano.equals(this.batches, t.batches)) {
            return false;
        }
        if (!InternalNano.equals(this.extras, t.extras)) {
            return false;
        }
        if (this.timestamp == null) {
            if (t.timestamp != null) {
                return false;
            }
        } else if (!this.timestamp.equals(t.timestamp)) {
            return false;
        }
        if (this.eventTimeMs == null) {
            if (t.eventTimeMs != null) {
                return false;
            }
        } else if (!this.eventTimeMs.equals(t.eventTimeMs)) {
            return false;
        }
        if (this.uptimeMs == null) {
            if (t.uptimeMs != null) {
                return false;
            }
        } else if (!this.uptimeMs.equals(t.uptimeMs)) {
            return false;
        }
        if (this.elapsedMs == null) {
            if (t.elapsedMs != null) {
                return false;
            }
        } else if (!this.elapsedMs.equals(t.elapsedMs)) {
            return false;
        }
        if (this.durationMs == null) {
            if (t.durationMs != null) {
                return false;
            }
        } else if (!this.durationMs.equals(t.durationMs)) {
            return false;
        }
        if (this.packageName == null) {
            if (t.packageName != null) {
                return false;
            }
        } else if (!this.packageName.equals(t.packageName)) {
            return false;
        }
        if (this.className == null) {
            if (t.className != null) {
                return false;
            }
        } else if (!this.className.equals(t.className)) {
            return false;
        }
        if (this.methodName == null) {
            if (t.methodName != null) {
                return false;
            }
        } else if (!this.methodName.equals(t.methodName)) {
            return false;
        }
        if (this.threadName == null) {
            if (t.threadName != null) {
                return false;
            }
        } else if (!this.threadName.equals(t.threadName)) {
            return false;
        }
        if (this.level == null) {
            if (t.level != null) {
                return false;
            }
        } else if (!this.level.equals(t.level)) {
            return false;
        }
        if (this.message == null) {
            if (t.message != null) {
                return false;
            }
        } else if (!this.message.equals(t.message)) {
            return false;
        }
        if (this.tag == null) {
            if (t.tag != null) {
                return false;
            }
        } else if (!this.tag.equals(t.tag)) {
            return false;
        }
        if (this.stack == null) {
            if (t.stack != null) {
                return false;
            }
        } else if (!this.stack.equals(t.stack)) {
            return false;
        }
        if (this.count == null) {
            if (t.count != null) {
                return false;
            }
        } else if (!this.count.equals(t.count)) {
            return false;
        }
        if (this.total == null) {
            if (t.total != null) {
                return false;
            }
        } else if (!this.total.equals(t.total)) {
            return false;
        }
        if (this.label == null) {
            if (t.label != null) {
                return false;
            }
        } else if (!this.label.equals(t.label)) {
            return false;
        }
        if (this.enabled == null) {
            if (t.enabled != null) {
                return false;
            }
        } else if (!this.enabled.equals(t.enabled)) {
            return false;
        }
        if (this.key == null) {
            if (t.key != null) {
                return false;
            }
        } else if (!this.key.equals(t.key)) {
            return false;
        }
        if (this.size == null) {
            if (t.size != null) {
                return false;
            }
        } else if (!this.size.equals(t.size)) {
            return false;
        }
        if (this.code == null) {
            if (t.code != null) {
                return false;
            }
        } else if (!this.code.equals(t.code)) {
            return false;
        }
        if (this.title == null) {
            if (t.title != null) {
                return false;
            }
        } else if (!this.title.equals(t.title)) {
            return false;
        }
        if (this.subtitle == null) {
            if (t.subtitle != null) {
                return false;
            }
        } else if (!this.subtitle.equals(t.subtitle)) {
            return false;
        }
        if (this.flag == null) {
            if (t.flag != null) {
                return false;
            }
        } else if (!this.flag.equals(t.flag)) {
            return false;
        }
        if (!InternalNano.equals(this.details, t.details)) {
            return false;
        }
        if (this.data == null) {
            if (t.data != null) {
                return false;
            }
        } else if (!this.data.equals(t.data)) {
            return false;
        }
        if (this.version == null) {
            if (t.version != null) {
                return false;
            }
        } else if (!this.version.equals(t.version)) {
            return false;
        }
        if (this.mode == null) {
            if (t.mode != null) {
                return false;
            }
        } else if (!this.mode.equals(t.mode)) {
            return false;
        }
        if (this.priority == null) {
            if (t.priority != null) {
                return false;
            }
        } else if (!this.priority.equals(t.priority)) {
            return false;
        }
        if (this.startTime == null) {
            if (t.startTime != null) {
                return false;
            }
        } else if (!this.startTime.equals(t.startTime)) {
            return false;
        }
        if (this.endTime == null) {
            if (t.endTime != null) {
                return false;
            }
        } else if (!this.endTime.equals(t.endTime)) {
            return false;
        }
        if (this.description == null) {
            if (t.description != null) {
                return false;
            }
        } else if (!this.description.equals(t.description)) {
            return false;
        }
        // Unknown fields count only when they are non-empty. If this side has some, the other side
        // must hold an equal set; otherwise the other side must have none, so null and empty
        // compare alike.
        if (this.unknownFieldData != null && !(this.unknownFieldData.isEmpty())) {
            return this.unknownFieldData.equals(t.unknownFieldData);
        }
        if (t.unknownFieldData != null && !(t.unknownFieldData.isEmpty())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class name hash plus 527 (17 * 31), then folds in each field
        // with multiplier 31 in the same order as equals. Null scalars add 0.
        int result = getClass().getName().hashCode() + 527;
        result = result * 31 + (this.eventType == null ? 0 : this.eventType.hashCode());
        result = result * 31 + InternalNano.hashCode(this.batches);
        result = result * 31 + InternalNano.hashCode(this.extras);
        result = result * 31 + (this.timestamp == null ? 0 : this.timestamp.hashCode());
        result = result * 31 + (this.eventTimeMs == null ? 0 : this.eventTimeMs.hashCode());
        result = result * 31 + (this.uptimeMs == null ? 0 : this.uptimeMs.hashCode());
        result = result * 31 + (this.elapsedMs == null ? 0 : this.elapsedMs.hashCode());
        result = result * 31 + (this.durationMs == null ? 0 : this.durationMs.hashCode());
        result = result * 31 + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = result * 31 + (this.className == null ? 0 : this.className.hashCode());
        result = result * 31 + (this.methodName == null ? 0 : this.methodName.hashCode());
        result = result * 31 + (this.threadName == null ? 0 : this.threadName.hashCode());
        result = result * 31 + (this.level == null ? 0 : this.level.hashCode());
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.tag == null ? 0 : this.tag.hashCode());
        result = result * 31 + (this.stack == null ? 0 : this.stack.hashCode());
        result = result * 31 + (this.count == null ? 0 : this.count.hashCode());
        result = result * 31 + (this.total == null ? 0 : this.total.hashCode());
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.enabled == null ? 0 : this.enabled.hashCode());
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.size == null ? 0 : this.size.hashCode());
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + (this.flag == null ? 0 : this.flag.hashCode());
        result = result * 31 + InternalNano.hashCode(this.details);
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        result = result * 31 + (this.version == null ? 0 : this.version.hashCode());
        result = result * 31 + (this.mode == null ? 0 : this.mode.hashCode());
        result = result * 31 + (this.priority == null ? 0 : this.priority.hashCode());
        result = result * 31 + (this.startTime == null ? 0 : this.startTime.hashCode());
        result = result * 31 + (this.endTime == null ? 0 : this.endTime.hashCode());
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        // Null and empty unknown field data both add 0, so records that equals treats as equal
        // also get the same hash.
        result = result * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0 : this.unknownFieldData.hashCode()));
        return result;
    }
}
