// Stand-in for Firebase Storage: a running upload (a copy into the local storage folder). It is a
// Task whose result is a TaskSnapshot; the calls that every Task must answer are handed on to the
// task that does the copy.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Cannot pause, resume or cancel an upload and takes no progress or pause listeners, unlike the
 * Storage UploadTask, which offers all of these.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /** The state of a finished upload. */
    public class TaskSnapshot {
        /**
         * Stored but never exposed: the Storage TaskSnapshot offers getBytesTransferred,
         * getTotalByteCount and getMetadata, which this stub lacks.
         */
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }

    private final StorageReference reference;
    private Task<TaskSnapshot> copy;

    private UploadTask(StorageReference reference) {
        this.reference = reference;
    }

    static UploadTask start(StorageReference reference, final Uri uri) {
        final UploadTask upload = new UploadTask(reference);
        upload.copy = FirebaseStorage.runOn(reference.getStorage().executor, new Callable<TaskSnapshot>() {
            @Override
            public TaskSnapshot call() throws IOException {
                return upload.new TaskSnapshot(upload.copyFile(uri));
            }
        });
        return upload;
    }

    private long copyFile(Uri uri) throws IOException {
        // Only file: Uris are accepted here, while the Storage client also uploads content: Uris.
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IOException("Only file: uris can be uploaded here, not " + uri);
        }
        File target = reference.localFile();
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        long total = 0;
        InputStream in = new FileInputStream(uri.getPath());
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return total;
    }

    @Override
    public boolean isComplete() {
        return copy.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return copy.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return copy.isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return copy.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return copy.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return copy.getException();
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        copy.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        copy.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        copy.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        copy.addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        copy.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        copy.addOnFailureListener(executor, listener);
        return this;
    }

}
