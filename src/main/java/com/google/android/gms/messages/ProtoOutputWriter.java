package com.google.android.gms.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * javanano's writer and its size functions under this package's names; a write error comes out as
 * ProtoWriteException.
 */
public final class ProtoOutputWriter {
    final CodedOutputByteBufferNano output;

    ProtoOutputWriter(CodedOutputByteBufferNano output) {
        this.output = output;
    }

    public void writeInt32(int fieldNumber, int value) throws ProtoWriteException {
        try {
            output.writeInt32(fieldNumber, value);
        } catch (IOException e) {
            throw new ProtoWriteException(e);
        }
    }

    public void writeInt64(int fieldNumber, long value) throws ProtoWriteException {
        try {
            output.writeInt64(fieldNumber, value);
        } catch (IOException e) {
            throw new ProtoWriteException(e);
        }
    }

    public void writeString(int fieldNumber, String value) throws ProtoWriteException {
        try {
            output.writeString(fieldNumber, value);
        } catch (IOException e) {
            throw new ProtoWriteException(e);
        }
    }

    public void writeBool(int fieldNumber, boolean value) throws ProtoWriteException {
        try {
            output.writeBool(fieldNumber, value);
        } catch (IOException e) {
            throw new ProtoWriteException(e);
        }
    }

    public void writeMessage(int fieldNumber, MessageNano value) throws ProtoWriteException {
        try {
            output.writeMessage(fieldNumber, value);
        } catch (IOException e) {
            throw new ProtoWriteException(e);
        }
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
    }

    public static int computeTagSize(int fieldNumber) {
        return CodedOutputByteBufferNano.computeTagSize(fieldNumber);
    }

    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, value);
    }
}
