// Stand-in for Google Play services Tasks: completed once with a result or an exception; listeners
// are posted to the main looper, whether added before or after completion.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setResult(T result) {
        this.result = result;
        finish();
    }

    public void setException(Exception e) {
        error = e;
        finish();
    }

    private void finish() {
        done = true;
        waiting.forEach(Task::post);
        waiting.clear();
    }

    private Task<T> then(Runnable r) {
        if (done) {
            post(r);
        } else {
            waiting.add(r);
        }
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        return addOnSuccessListener(null, l);
    }

    // With an activity, the listener is dropped once that activity is destroyed.
    public Task<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) {
        return then(() -> {
            if (error == null && (a == null || !a.isDestroyed())) {
                l.onSuccess(result);
            }
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener l) {
        return then(() -> {
            if (error != null) {
                l.onFailure(error);
            }
        });
    }
}
