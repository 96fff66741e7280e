// Stand-in for the Firebase Realtime Database, which is not served here: a path in the in-memory
// tree of FirebaseDatabase. Listeners hear the current data when added, and a value listener hears
// it again after each change at, under or above its path.
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(database, childPath);
    }

    /**
     * A null value removes the node, and with it each parent that is left empty.
     */
    public void setValue(Object value) {
        // Here the write and every matching listener call finish before this returns, and nothing
        // is returned; Firebase's setValue returns a Task and calls listeners asynchronously.
        write(database.root, path, value);
        for (Map.Entry<DatabaseReference, ValueEventListener> entry : new ArrayList<>(database.listeners)) {
            List<String> listened = entry.getKey().path;
            if (startsWith(path, listened) || startsWith(listened, path)) {
                entry.getValue().onDataChange(entry.getKey().snapshot());
            }
        }
    }

    /**
     * Here the listener hears the data before this returns and nothing is returned; Firebase
     * returns the listener, delivers later on the main thread and offers removeEventListener,
     * which this stub lacks.
     */
    public void addValueEventListener(ValueEventListener listener) {
        database.listeners.add(new AbstractMap.SimpleEntry<>(this, listener));
        listener.onDataChange(snapshot());
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(snapshot());
    }

    private DataSnapshot snapshot() {
        Object node = database.root;
        for (String name : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), copy(node));
    }

    @SuppressWarnings("unchecked")
    private static void write(Map<String, Object> node, List<String> path, Object value) {
        String name = path.get(0);
        if (path.size() == 1) {
            if (value == null) {
                node.remove(name);
            } else {
                node.put(name, value);
            }
            return;
        }
        if (!(node.get(name) instanceof Map)) {
            if (value == null) {
                return;
            }
            node.put(name, new TreeMap<String, Object>());
        }
        Map<String, Object> child = (Map<String, Object>) node.get(name);
        write(child, path.subList(1, path.size()), value);
        if (child.isEmpty()) {
            node.remove(name);
        }
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}
