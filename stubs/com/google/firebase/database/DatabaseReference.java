/*
 * Stand-in for the realtime database client (firebase-database is not served): a path into the
 * tree that FirebaseDatabase reads from the JSON file named by "firebase.database.file".
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * The stand-in reads the file on every request, so it is always in sync.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Hands the listener the value at this path, on the main thread. A file that is missing or
     * not JSON gives onCancelled.
     */
    public void a(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            Object value = readTree();
            for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            });
        }
    }

    private static Object readTree() throws IOException, JSONException {
        String file = System.getProperty("firebase.database.file", "stubs/database.json");
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return toValue(new JSONObject(json));
    }

    /**
     * Shapes a JSON value as the real client does: objects as maps, arrays as lists, whole numbers
     * as Long and other numbers as Double.
     */
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            double number = ((Number) json).doubleValue();
            if (number == Math.rint(number) && !Double.isInfinite(number)) {
                return ((Number) json).longValue();
            }
            return number;
        }
        // Strings and booleans stay as they are.
        return json == JSONObject.NULL ? null : json;
    }
}
