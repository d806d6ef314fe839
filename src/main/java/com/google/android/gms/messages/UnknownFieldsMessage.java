package com.google.android.gms.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * A nested message none of whose fields is known here: it keeps all it reads as unknown data,
 * writes it back unchanged and compares by its bytes.
 */
public abstract class UnknownFieldsMessage<M extends UnknownFieldsMessage<M>> extends ExtendableMessageNano<M> {

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0 && storeUnknownField(input, tag); tag = input.readTag()) {
        }
        return this;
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
