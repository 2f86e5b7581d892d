package app.driver2;

import android.content.IntentSender;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import callback.ActionCallback;

/**
 * Starts the update flow with info from an earlier check, passing a new FallbackMediaHandler.
 */
public final class AppUpdateStarter implements ActionCallback {

    public final OrderListActivity activity;
    public final UpdateManager updateManager;
    public final UpdateInfo appUpdateInfo;

    public AppUpdateStarter(OrderListActivity activity, UpdateManager updateManager, UpdateInfo appUpdateInfo) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public final void onAction() {
        try {
            updateManager.startUpdateFlow(
                appUpdateInfo,
                activity,
                new FallbackMediaHandler(activity),
                956
            );
        } catch (IntentSender.SendIntentException e2) {
            // The failure is only printed. The flow is not retried and no activity state changes.
            e2.printStackTrace();
        }
    }
}
