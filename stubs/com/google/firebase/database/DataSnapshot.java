// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot: the value
// at one path of the JSON document (null when the node is missing); objects come as Maps, arrays
// as Lists, whole numbers as Long.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return convert(value);
    }

    public <T> T getValue(Class<T> valueType) {
        // This only casts; the real SDK also maps values to bean classes, which throw here.
        return valueType.cast(getValue());
    }

    private static Object convert(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, convert(((JSONObject) json).opt(name)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(convert(((JSONArray) json).opt(i)));
            }
            return list;
        } else if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json;
    }
}
