// Stand-in for Firebase Firestore's DocumentReference: a (= set) stores the map in memory.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<Void> a(Map<String, Object> data) {
        Log.i("Firestore", "set " + path + " " + data);
        FirebaseFirestore.DOCUMENTS.put(path, new HashMap<>(data));
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }
}
