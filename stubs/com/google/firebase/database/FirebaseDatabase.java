/*
 * Stand-in for the realtime database client (firebase-database is not served). It reads the whole
 * database tree from the JSON file named by the system property "firebase.database.file".
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
