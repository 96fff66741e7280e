// Stand-in for the Firebase Realtime Database, which is not served here: one in-memory tree of
// nodes for the whole app, starting empty, with only the members that the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, Object> root = new TreeMap<>();
    final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();

    /**
     * Needs no initialized FirebaseApp here, unlike Firebase, which then throws.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }
}
