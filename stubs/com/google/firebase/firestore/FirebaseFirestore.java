// Stand-in for Firebase Firestore: documents kept in memory under "collection/document"; nothing is sent.
package com.google.firebase.firestore;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final Map<String, Map<String, Object>> DOCUMENTS = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // This stub only logs; Firestore throws IllegalStateException if settings are set after
        // first use.
        Log.i("Firestore", "setFirestoreSettings persistence=" + settings.persistence);
    }

    public CollectionReference collection(String path) {
        Log.i("Firestore", "collection " + path);
        return new CollectionReference(path);
    }
}
