package offline;

import android.view.View;

import com.braratro.ondemandonduty.ui.offline.OfflineActivity;

/**
 * Click on the upload image of the offline screen: asks whether an upload is running, and
 * UiUpdateObserver then starts the upload or says it is in progress.
 */
public final class TakePictureClickListener implements View.OnClickListener {
    public final OfflineActivity activity;
    public final int kind;

    public TakePictureClickListener(OfflineActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.offlineViewModel.checkUploadState();
    }
}
