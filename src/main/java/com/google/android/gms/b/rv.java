package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * javanano's writer and its size functions under this package's names; a write error comes out
 * as rw. The a(int, ...) methods write a field, b(int, long) an int64 one; the static b and c
 * methods give a field's size.
 */
public final class rv {
    final CodedOutputByteBufferNano output;

    rv(CodedOutputByteBufferNano output) {
        this.output = output;
    }

    public void a(int fieldNumber, String value) throws rw {
        try {
            output.writeString(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public void a(int fieldNumber, boolean value) throws rw {
        try {
            output.writeBool(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public void a(int fieldNumber, int value) throws rw {
        try {
            output.writeInt32(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public void a(int fieldNumber, float value) throws rw {
        try {
            output.writeFloat(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public void a(int fieldNumber, double value) throws rw {
        try {
            output.writeDouble(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public void a(int fieldNumber, sd value) throws rw {
        try {
            output.writeMessage(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public void b(int fieldNumber, long value) throws rw {
        try {
            output.writeInt64(fieldNumber, value);
        } catch (IOException e) {
            throw new rw(e);
        }
    }

    public static int b(int fieldNumber, String value) {
        return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
    }

    /**
     * The size of a tag alone.
     */
    public static int b(int fieldNumber) {
        return CodedOutputByteBufferNano.computeTagSize(fieldNumber);
    }

    public static int b(int fieldNumber, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
    }

    public static int c(int fieldNumber, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value);
    }

    public static int b(int fieldNumber, sd value) {
        return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, value);
    }
}
