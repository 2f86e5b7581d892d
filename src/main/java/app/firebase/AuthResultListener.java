/*
 * Logs the outcome of a Firebase auth task. NotificationSnapshotListener uses it for the anonymous
 * sign-in it starts after a listener error.
 */
package app.firebase;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import timber.log.Timber;

import com.google.gson.Gson;

/**
 * Completion callback that logs the task as JSON when task.isSuccessful() is true, and
 * task.getException() otherwise.
 */
public final class AuthResultListener implements com.google.android.gms.tasks.OnCompleteListener {
    /**
     * The listener holds no state, so one shared instance serves every sign-in.
     */
    public static final AuthResultListener INSTANCE = new AuthResultListener();

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            // Gson serializes the Task object itself, so the logged JSON is whatever fields the
            // Task implementation exposes.
            Log.i("login", "login fb" + GsonInstrumentation.toJson(new Gson(), task));
            Object[] objArr = new Object[1];
            StringBuilder sb = new StringBuilder();
            sb.append("response ");
            Gson gson = new Gson();
            sb.append(GsonInstrumentation.toJson(gson, task));
            objArr[0] = sb.toString();
            Timber.i("Firebase auth success %s", objArr);
            return;
        }
        Log.i("login", "login fb" + task.getException());
        Timber.i("Firebase auth failed", task.getException());
    }
}
