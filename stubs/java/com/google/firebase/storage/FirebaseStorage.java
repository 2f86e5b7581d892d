// Stand-in for Firebase Storage (com.google.firebase.storage), a cloud file store: files are
// "uploaded" by copying them into a folder on this machine. The folder is named by the system
// property firebase.storage.dir, else it is firebase-storage under java.io.tmpdir (the app's
// cache folder on Android). Nothing is sent to a server.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FirebaseStorage {

    /** System property naming the folder that plays the storage bucket. */
    public static final String DIR_PROPERTY = "firebase.storage.dir";

    private static FirebaseStorage instance;

    final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "firebase-storage");
            thread.setDaemon(true);
            return thread;
        }
    });

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File rootDirectory() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            dir = new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath();
        }
        return new File(dir);
    }

    /** Runs the work on the executor; the task gets its result or its exception. */
    static <T> Task<T> runOn(Executor executor, final Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(work.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}
