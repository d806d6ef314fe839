package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * javanano's reader under this package's names. a(ru) declares no exception, so a read error
 * travels as UncheckedIOException until sd turns it back into an IOException.
 */
public final class ru {
    final CodedInputByteBufferNano input;

    ru(CodedInputByteBufferNano input) {
        this.input = input;
    }

    /**
     * Reads a tag; 0 at the end of the input.
     */
    public int a() {
        try {
            return input.readTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean d() {
        try {
            return input.readBool();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String e() {
        try {
            return input.readString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int f() {
        try {
            return input.readInt32();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long g() {
        try {
            return input.readInt64();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 32 raw bits, little-endian (a fixed32 or float field).
     */
    public int h() {
        try {
            return input.readRawLittleEndian32();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 64 raw bits, little-endian (a fixed64 or double field).
     */
    public long i() {
        try {
            return input.readRawLittleEndian64();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void a(sd message) {
        try {
            input.readMessage(message);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
