/*
 * Bridges the asynchronous download-URL lookup of Firebase Storage to a TaskCompletionSource the
 * caller owns: run() starts the lookup, and its completion listener passes success or failure on
 * to the holder's task.
 */
package storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;

/** Resolves the download URL of a reference and completes the holder with it. */
public final class ResolveTask implements Runnable {
    private final StorageReference ref;
    private final TaskCompletionSource<Uri> holder;

    public ResolveTask(StorageReference ref, TaskCompletionSource<Uri> holder) {
        this.ref = ref;
        this.holder = holder;
    }

    @Override
    public void run() {
        Task<Uri> task = ref.getDownloadUrl();
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                holder.setResult(done.getResult());
            } else {
                // Without this branch a failed lookup would leave the holder's task incomplete,
                // and anything waiting on it would never resume.
                holder.setException(done.getException());
            }
        });
    }
}
