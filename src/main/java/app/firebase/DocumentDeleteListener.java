/*
 * Completion callback for a Firestore delete. It logs the id it was built with whether or not the
 * task succeeded.
 */
package app.firebase;

import android.util.Log;

public final class DocumentDeleteListener implements com.google.android.gms.tasks.OnCompleteListener {

    public final String documentPath;

    public DocumentDeleteListener(String documentPath) {
        this.documentPath = documentPath;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {

        Log.d("Firestore", "Deleted: " + documentPath);
    }
}
