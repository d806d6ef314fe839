/*
 * Stand-in for the realtime database client (firebase-database is not served): a read that was
 * cancelled because the database file is missing or not JSON.
 */
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
