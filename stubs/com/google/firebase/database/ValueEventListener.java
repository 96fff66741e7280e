// Stand-in for the Firebase Realtime Database, which is not served here: what a listener of
// DatabaseReference is told.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
