package com.google.android.gms.b;

import com.google.android.gms.messages.UnknownFieldsMessage;

/**
 * A nested message, fl's fields 2 and 3. None of its fields is known here, so UnknownFieldsMessage
 * keeps all it reads as unknown data and its bytes survive a round trip.
 */
public final class fq extends UnknownFieldsMessage<fq> {
}
