package com.google.android.gms.b;

import java.io.IOException;

/**
 * Thrown by a(rv) when javanano's writer fails, most often when the buffer runs out of space.
 */
public class rw extends IOException {
    public rw(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
