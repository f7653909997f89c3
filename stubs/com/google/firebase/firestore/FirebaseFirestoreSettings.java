// Stand-in for Firebase Firestore settings: the persistence flag (builder a = setPersistenceEnabled).
package com.google.firebase.firestore;

/**
 * Keeps only the persistence flag, on by default; Firebase's settings also hold host, SSL and
 * cache size.
 */
public class FirebaseFirestoreSettings {
    final boolean persistence;

    private FirebaseFirestoreSettings(boolean persistence) {
        this.persistence = persistence;
    }

    public static class Builder {
        private boolean persistence = true;

        public Builder a(boolean persistenceEnabled) {
            persistence = persistenceEnabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistence);
        }
    }
}
