package offline;

import com.braratro.ondemandonduty.ui.offline.OfflineActivity;

/**
 * Reloads the offline list once the upload started by the offline screen has had time to run.
 */
public final class OfflineRetryTask implements Runnable {
    public final OfflineActivity activity;

    public OfflineRetryTask(OfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.offlineViewModel.loadData();
    }
}
