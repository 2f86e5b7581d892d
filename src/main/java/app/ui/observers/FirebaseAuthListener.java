/*
 * Logs the outcome of a Play Services Task, which here is the anonymous Firebase sign-in, to both
 * Android Log and Timber. On success the whole Task is serialized to JSON. The listener keeps no
 * state, so one shared instance serves every call.
 */
package app.ui.observers;

import com.google.gson.Gson;
import timber.log.Timber;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public final class FirebaseAuthListener implements com.google.android.gms.tasks.OnCompleteListener {
    /**
     * Shared stateless instance, passed straight to addOnCompleteListener.
     */
    public static final FirebaseAuthListener INSTANCE = new FirebaseAuthListener();

    @Override
    public void onComplete(final com.google.android.gms.tasks.Task resultHandler) {
        boolean successfully = resultHandler.isSuccessful();
        if (successfully) {
            final StringBuilder sb = new StringBuilder();
            sb.append("login fb");
            // Gson serializes the Task object itself through the New Relic wrapper, not only its
            // result.
            sb.append(GsonInstrumentation.toJson(new Gson(), resultHandler));
            final String msg = sb.toString();
            Log.i("login", msg);
            final StringBuilder sb6 = new StringBuilder();
            sb6.append("response ");
            sb6.append(GsonInstrumentation.toJson(new Gson(), resultHandler));
            Timber.i("Firebase auth success %s", new Object[] { sb6.toString() });
            return;
        }
        // On failure, the value of resultHandler.getException() is logged instead of the serialized result.
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("login fb");
        sb2.append(resultHandler.getException());
        Log.i("login", sb2.toString());
        Timber.i("Firebase auth failed", new Object[] { resultHandler.getException() });
    }
}
