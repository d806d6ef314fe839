/*
 * Checks the nano protobuf messages by writing them, parsing them back and comparing the bytes.
 * roundTrip is the shared check: size, equality, hash and re-encoded bytes must all match, a
 * message cut short by one byte must be refused, and writing into a two-byte buffer must fail. The
 * tests build messages with nested entries of unknown fields taken from NESTED, then change one
 * field of the parsed copy to show that equality sees the change. One test pins the exact encoding
 * of a single varint field and shows that parsing into a message that already has repeated entries
 * appends to them.
 */
package com.google.android.gms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.b.fc;
import com.google.android.gms.b.fi;
import com.google.android.gms.b.fj;
import com.google.android.gms.b.fk;
import com.google.android.gms.b.fl;
import com.google.android.gms.b.fm;
import com.google.android.gms.b.fn;
import com.google.android.gms.b.fq;
import com.google.android.gms.messages.EventBatch;
import com.google.android.gms.messages.LogBatch;
import com.google.android.gms.messages.LogExtra;
import com.google.android.gms.messages.LogRecord;
import com.google.android.gms.messages.ResultEntry;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

public class ProtoMessagesTest {
    /** Field 1 as a varint, then field 2 as the string "ab": what a nested message of unknown fields holds. */
    private static final byte[] NESTED = {0x08, 0x05, 0x12, 0x02, 'a', 'b'};

    /** Writes, parses back and checks that both sides agree; returns the parsed copy. */
    private static <T extends MessageNano> T roundTrip(T message, T empty) throws IOException {
        byte[] bytes = MessageNano.toByteArray(message);
        // getSerializedSize must predict exactly the number of bytes toByteArray writes.
        assertEquals(bytes.length, message.getSerializedSize());
        T parsed = MessageNano.mergeFrom(empty, bytes);
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
        // Re-encoding the parsed copy must give identical bytes, so unknown and nested data
        // survive unchanged.
        assertArrayEquals(bytes, MessageNano.toByteArray(parsed));
        // A truncated message is refused, and a buffer too small to write into fails the write.
        assertThrows(InvalidProtocolBufferNanoException.class,
                () -> MessageNano.mergeFrom(empty, Arrays.copyOf(bytes, bytes.length - 1)));
        // Every message passed here encodes to more than two bytes, so the write runs out of
        // space; nano's out-of-space error is an IOException.
        assertThrows(IOException.class, () -> message.writeTo(CodedOutputByteBufferNano.newInstance(new byte[2])));
        return parsed;
    }

    private static LogRecord record(long timestamp, boolean flag) throws IOException {
        LogRecord record = new LogRecord();
        record.eventType = 7;
        record.timestamp = timestamp;
        record.packageName = "com.quatano.quatano";
        record.stack = "stack";
        record.enabled = true;
        record.flag = flag;
        record.description = "";
        record.batches = new EventBatch[] {MessageNano.mergeFrom(new EventBatch(), NESTED)};
        // The null slot checks that a null in a repeated field does not stop writing, parsing or
        // the equality check in roundTrip.
        record.extras = new LogExtra[] {MessageNano.mergeFrom(new LogExtra(), NESTED), null};
        record.details = new ResultEntry[] {MessageNano.mergeFrom(new ResultEntry(), NESTED)};
        return record;
    }

    @Test
    public void logBatchRoundTripsWithNestedAndUnknownFields() throws IOException {
        LogBatch batch = new LogBatch();
        // Field 15 is not one LogRecord knows; it is kept and written back.
        byte[] withUnknown = MessageNano.toByteArray(record(-1, false));
        withUnknown = Arrays.copyOf(withUnknown, withUnknown.length + 4);
        // Tag 0x7A is 15 × 8 + 2, which is field 15 as length-delimited data, followed by length 2
        // and "hi".
        System.arraycopy(new byte[] {0x7A, 0x02, 'h', 'i'}, 0, withUnknown, withUnknown.length - 4, 4);
        batch.records = new LogRecord[] {record(1_700_000_000_000L, true), MessageNano.mergeFrom(new LogRecord(), withUnknown)};

        LogBatch parsed = roundTrip(batch, new LogBatch());
        // Changing one field must make the two copies unequal.
        parsed.records[0].flag = false;
        assertNotEquals(batch, parsed);
        // The kept field 15 counts in equality, so this record differs from a fresh one with the
        // same known values.
        assertNotEquals(record(-1, false), batch.records[1]);
    }

    @Test
    public void knownWireFormAndRepeatedEntriesAppend() throws IOException {
        LogRecord record = new LogRecord();
        record.eventType = 150;
        // Tag 0x08 is field 1 as a varint. 150 needs two bytes: its low seven bits, 22, plus the
        // continuation bit give 0x96, and 150 >> 7 = 1 gives 0x01.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01}, MessageNano.toByteArray(record));

        LogBatch two = new LogBatch();
        two.records = new LogRecord[] {record, record};
        LogBatch held = new LogBatch();
        held.records = new LogRecord[] {new LogRecord()};
        // Merging appends the two parsed entries after the one already held: 1 + 2 = 3.
        MessageNano.mergeFrom(held, MessageNano.toByteArray(two));
        assertEquals(3, held.records.length);
        // The held entry stays first and unset, so its boxed field is null.
        assertEquals(null, held.records[0].eventType);
        assertEquals(Integer.valueOf(150), held.records[2].eventType);
    }

    @Test
    public void fjRoundTripsWithItsRepeatedEntries() throws IOException {
        fk first = new fk();
        first.a = "key";
        fk second = new fk();
        second.b = "value";
        fi option = new fi();
        option.a = "name";
        option.b = true;
        option.c = false;
        fj message = MessageNano.mergeFrom(new fj(), new byte[] {0x18, 0x07});
        // A value that needs more than 32 bits.
        message.a = 1L << 40;
        message.b = "fj";
        message.c = new fk[] {first, second};
        message.d = new fi[] {option};
        // Two equal fc entries; both must survive as separate entries.
        message.e = new fc[] {MessageNano.mergeFrom(new fc(), NESTED), MessageNano.mergeFrom(new fc(), NESTED)};
        fj parsed = roundTrip(message, new fj());
        // Flips the false set above, which must break equality.
        parsed.d[0].c = true;
        assertNotEquals(message, parsed);
    }

    @Test
    public void fmRoundTripsWithFloatAndDouble() throws IOException {
        // Field 4 of fn is a float (1.5f here), which only a parse can set.
        fn entry = MessageNano.mergeFrom(new fn(), new byte[] {0x25, 0x00, 0x00, (byte) 0xC0, 0x3F});
        entry.a = "a";
        entry.b = "b";
        entry.c = -5L;
        entry.d = 2.25;
        fm message = new fm();
        // An empty entry alongside a filled one.
        message.a = new fn[] {entry, new fn()};
        message.b = "fm";
        message.c = 3L;
        // Extreme and negative values must round-trip too.
        message.d = Long.MAX_VALUE;
        message.e = -1;
        roundTrip(message, new fm());
    }

    @Test
    public void flRoundTripsWithNestedMessages() throws IOException {
        fl message = new fl();
        message.a = 300;
        message.b = MessageNano.mergeFrom(new fq(), NESTED);
        message.c = new fq();
        message.d = true;
        fl parsed = roundTrip(message, new fl());
        // fq compares by its bytes, so putting an empty fq in place of one holding NESTED makes
        // the messages differ.
        parsed.b = new fq();
        assertNotEquals(message, parsed);
    }
}
