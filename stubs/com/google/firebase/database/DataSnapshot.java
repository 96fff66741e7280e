// Stand-in for the Firebase Realtime Database, which is not served here: a copy of one node of the
// in-memory tree, taken when a listener is told of it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * A leaf's value, a Map of the children, or null where there is no node.
     */
    public Object getValue() {
        return value;
    }

    /**
     * A slash in name stays part of one key here, whereas Firebase's child takes a slash-separated
     * relative path.
     */
    public DataSnapshot child(String name) {
        return new DataSnapshot(name, value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    public boolean hasChild(String name) {
        return child(name).value != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object name : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) name));
            }
        }
        return children;
    }
}
