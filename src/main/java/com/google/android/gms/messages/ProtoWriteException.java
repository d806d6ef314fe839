package com.google.android.gms.messages;

import java.io.IOException;

/**
 * Thrown by writeTo when javanano's writer fails, most often when the buffer runs out of space.
 */
public class ProtoWriteException extends IOException {
    public ProtoWriteException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
