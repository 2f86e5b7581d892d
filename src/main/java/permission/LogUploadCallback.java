package permission;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import timber.log.Timber;

/**
 * Called when the driver's log file has been uploaded to Firebase Storage (see
 * NotificationViewModel.shareLog); logs where it was stored.
 */
public final class LogUploadCallback implements OnSuccessListener<UploadTask.TaskSnapshot> {

    public final StorageReference storageReference;

    public LogUploadCallback(StorageReference storageReference) {
        this.storageReference = storageReference;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Timber.i("Log file uploaded " + storageReference.getPath(), new Object[0]);
    }
}
