package com.google.android.gms.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * The base of this package's messages: javanano's ExtendableMessageNano, which holds the unknown
 * fields (unknownFieldData) and the cached size, read and written through ProtoInputReader and
 * ProtoOutputWriter. MessageNano.toByteArray and MessageNano.mergeFrom work on every message.
 *
 * A message that overrides none of mergeFrom, equals and hashCode knows no field: it keeps all it
 * reads as unknown data, writes it back unchanged and compares by its bytes.
 */
public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends ExtendableMessageNano<M>
        implements ProtoObject {

    public ProtoObject mergeFrom(ProtoInputReader protoIn) {
        for (int tag = protoIn.readTag(); tag != 0 && storeUnknownField(protoIn, tag); tag = protoIn.readTag()) {
        }
        return this;
    }

    /**
     * Writes the unknown fields; subclasses write their known fields first.
     */
    public void writeTo(ProtoOutputWriter protoOut) throws ProtoWriteException {
        try {
            super.writeTo(protoOut.output);
        } catch (IOException e) {
            throw new ProtoWriteException(e);
        }
    }

    /**
     * Keeps the field whose tag was just read. Returns false for an end-group tag, which ends the
     * message.
     */
    protected final boolean storeUnknownField(ProtoInputReader protoIn, int tag) {
        try {
            return storeUnknownField(protoIn.input, tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        try {
            mergeFrom(new ProtoInputReader(input));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        writeTo(new ProtoOutputWriter(output));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageNano && MessageNano.messageNanoEquals(this, (MessageNano) o);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(MessageNano.toByteArray(this));
    }
}
