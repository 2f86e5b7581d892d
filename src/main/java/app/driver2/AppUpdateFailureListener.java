package app.driver2;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import listener.FailureListener;
import log.AppLogger;

public final class AppUpdateFailureListener implements FailureListener {

    public final OrderListActivity activity;

    public AppUpdateFailureListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The in-progress flag is cleared first so a later update check can start. The exception
        // message is logged only when present.
        activity.appUpdateChecking = false;
        AppLogger.Logger logger = AppLogger.logger;
        logger.error("App update: failure", new Object[0]);
        if (exception.getMessage() != null) {
            logger.error(android.support.v4.media.c_2.a("App update: exception ").append(exception.getMessage()).toString());
        }
    }
}
