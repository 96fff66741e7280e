// Stand-in for the Firebase Realtime Database, which is not served here: the in-memory tree never
// fails a read, so no error is ever made.
package com.google.firebase.database;

/**
 * Has no code or message here, unlike Firebase's DatabaseError.
 */
public class DatabaseError {
}
