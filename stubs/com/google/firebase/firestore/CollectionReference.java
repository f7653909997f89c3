// Stand-in for Firebase Firestore's CollectionReference.
package com.google.firebase.firestore;

import android.util.Log;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String id) {
        // Unlike Firestore, this stub does not validate the id.
        Log.i("Firestore", "document " + path + "/" + id);
        return new DocumentReference(path + "/" + id);
    }
}
