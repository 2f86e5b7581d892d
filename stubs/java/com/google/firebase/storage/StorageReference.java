// Stand-in for Firebase Storage: a path in the local storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; empty segments and "." / ".." segments are dropped. */
    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder result = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
                continue;
            }
            result.append('/').append(segment);
        }
        return new StorageReference(storage, result.toString());
    }

    /** The path from the root, e.g. "/logfile/2024-01-01/x.txt". */
    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Copies the file (a file: Uri) to this reference's place in the storage folder. */
    public UploadTask putFile(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        return UploadTask.start(this, uri);
    }

    /** The file: Uri of the stored file; fails when nothing has been uploaded here. */
    public Task<Uri> getDownloadUrl() {
        return FirebaseStorage.runOn(storage.executor, new Callable<Uri>() {
            @Override
            public Uri call() throws FileNotFoundException {
                File file = localFile();
                if (!file.isFile()) {
                    throw new FileNotFoundException("Object does not exist at location: " + getPath());
                }
                return Uri.fromFile(file);
            }
        });
    }

    File localFile() {
        return new File(storage.rootDirectory(), path);
    }

    @Override
    public String toString() {
        return "gs://local" + getPath();
    }
}
