// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference: a path
// in the JSON document that FirebaseDatabase names; each read loads the document afresh and
// answers on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A path through a JSON array gives null here, whereas Firebase reaches array items by index key.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Object value;
        try {
            String file = System.getProperty("firebase.database", "stubs/firebase/database.json");
            value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            DatabaseError error = DatabaseError.fromException(e);
            main.post(() -> listener.onCancelled(error));
            return;
        }
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
            }
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        main.post(() -> listener.onDataChange(snapshot));
    }
}
