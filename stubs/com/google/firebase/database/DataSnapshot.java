/*
 * Stand-in for the realtime database client (firebase-database is not served): the value read at
 * a DatabaseReference.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * A Map, List, Long, Double, String or Boolean, or null when nothing is at the path.
     */
    public Object getValue() {
        return value;
    }
}
