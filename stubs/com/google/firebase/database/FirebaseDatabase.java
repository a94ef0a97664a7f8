// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not
// served by Maven Central): the database is one JSON document, read from the file named by the
// system property "firebase.database" (default stubs/firebase/database.json, relative to the
// working folder).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
