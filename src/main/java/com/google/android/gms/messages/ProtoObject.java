package com.google.android.gms.messages;

/**
 * What mergeFrom returns: a message of this package, which is also a javanano MessageNano through
 * ExtendableMessage.
 */
public interface ProtoObject {
}
