/*
 * Holds a list of LogRecord messages and converts it to and from the protobuf wire format with the
 * nano runtime. mergeFrom appends records it reads as field 1 to those already held. writeTo emits
 * each non-null record back under field 1, followed by any preserved unknown fields.
 * computeSerializedSize counts the same bytes that writeTo produces. equals and hashCode cover the
 * records and the unknown field data, and they treat a null unknown set and an empty one as the
 * same.
 */
package com.google.android.gms.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LogBatch extends ExtendableMessageNano<LogBatch> {

    /**
     * Starts as the shared empty array from LogRecord.emptyArray. mergeFrom replaces it with a
     * longer copy and never writes into it.
     */
    public LogRecord[] records;

    /* Default constructor LogBatch
     *
     * Calls base constructor
     */
    public LogBatch() {
        super();
        this.records = LogRecord.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /* Reads fields until the end of input, or until a field can neither be parsed nor stored as unknown.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano protoIn) throws IOException {
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message.
        // readTag returns 0 at the end of input, which ends the loop.
        for (int tagFormat = protoIn.readTag(); tagFormat != 0; tagFormat = protoIn.readTag()) {
            switch (tagFormat) {
                case 10: { // field records 1
                    int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(protoIn, tagFormat);
                    // Records already held stay at the front. For example, a run of three new
                    // records after two existing ones yields an array of five, with the new ones
                    // at indices 2 to 4.
                    int repeatedElementIndex = this.records == null ? 0 : this.records.length;
                    LogRecord[] nestedObjects = new LogRecord[repeatedFieldCount + repeatedElementIndex];
                    if (repeatedElementIndex != 0) {
                        System.arraycopy(this.records, 0, nestedObjects, 0, repeatedElementIndex);
                    }
                    for (; repeatedElementIndex < nestedObjects.length - 1; repeatedElementIndex++) {
                        nestedObjects[repeatedElementIndex] = new LogRecord();
                        protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                        // Consumes the repeated tag of the next element in the run. The last
                        // element is read below without this call, because the outer loop reads
                        // the tag that follows it.
                        protoIn.readTag();
                    }
                    nestedObjects[repeatedElementIndex] = new LogRecord();
                    protoIn.readMessage(nestedObjects[repeatedElementIndex]);
                    this.records = nestedObjects;
                }
                continue;
                default: {
                    // Other tags are kept in unknownFieldData so that writeTo can emit them again.
                    // A false result, which comes for an end-group tag, stops parsing and returns
                    // what was read so far.
                    if (!(super.storeUnknownField(protoIn, tagFormat))) {
                        return this;
                    }
                }
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano protoOut) throws IOException {
        // Null entries are skipped here, and computeSerializedSize skips them too, so the computed
        // size equals the bytes written.
        if (this.records != null && this.records.length > 0) {
            for (int repeatedFieldIndex = 0; repeatedFieldIndex < this.records.length; repeatedFieldIndex++) {
                LogRecord item = this.records[repeatedFieldIndex];
                if (item != null) {
                    protoOut.writeMessage(1, item);
                }
            }
        }

        super.writeTo(protoOut);
    }

    /* return: int
     * return total size of serialized proto object
     */
    @Override
    protected final int computeSerializedSize() {
        int retSize = super.computeSerializedSize();

        if (this.records != null && this.records.length > 0) {
            for (int t = 0; t < this.records.length; t++) {
                LogRecord t2 = this.records[t];
                if (t2 != null) {
                    retSize += CodedOutputByteBufferNano.computeMessageSize(1, t2);
                }
            }
        }

        return retSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogBatch)) {
            return false;
        }
        LogBatch t = (LogBatch)o;
        if (!InternalNano.equals(this.records, t.records)) {
            return false;
        }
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
        // Seeds the hash with the class name hash plus 527 (17 * 31), then folds in each part with
        // multiplier 31.
        int result = getClass().getName().hashCode() + 527;
        result = result * 31 + InternalNano.hashCode(this.records);
        result = result * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0 : this.unknownFieldData.hashCode()));
        return result;
    }
}
