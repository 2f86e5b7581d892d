/*
 * Handles a failed in-app update check for the order list by clearing the activity's
 * appUpdateChecking flag, then logging the failure.
 */
package app.driver2;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import com.google.android.gms.tasks.OnFailureListener;
import timber.log.Timber;

public final class AppUpdateFailureListener implements OnFailureListener {

    public final OrderListActivity activity;

    public AppUpdateFailureListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        activity.appUpdateChecking = false;
        Timber.e("App update: failure");
        // The second log line is written only when the exception carries a message.
        if (exception.getMessage() != null) {
            Timber.e(new StringBuilder("App update: exception ").append(exception.getMessage()).toString());
        }
    }
}
