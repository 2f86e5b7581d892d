package app.firebase;

import android.util.Log;

/**
 * Completion callback for deleteDocument; it only logs the path and never reads the task.
 */
public final class DocumentDeleteListener implements r6.c_2 {

    public final String documentPath;

    public DocumentDeleteListener(String documentPath) {
        this.documentPath = documentPath;
    }

    @Override
    public final void a(r6.g_2 task) {

        Log.d("Firestore", "Deleted: " + documentPath);
    }
}
