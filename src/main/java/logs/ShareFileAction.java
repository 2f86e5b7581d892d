/*
 * Runs when the driver confirms the share dialog: the stored log path becomes a content URI, and a
 * send intent carrying the file as a stream, with the file name as subject and chooser title,
 * opens the system chooser.
 */
package logs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.callbacks.ActionCallback;

/**
 * Confirm action of the share dialog: hands the log file to an app the driver picks, through the
 * app's file provider.
 */
public final class ShareFileAction implements ActionCallback {

    public final Activity activity;
    public final String filePath;
    public final String fileName;

    public ShareFileAction(Activity activity, String filePath, String fileName) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onConfirm() {
        // getUriForFile needs a provider declared with the authority of the package name plus
        // ".provider" whose paths cover this file; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        // Without this flag the receiving app has no read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, fileName));
    }
}
