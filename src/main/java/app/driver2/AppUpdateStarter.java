/*
 * Confirmation callback that starts the Play in-app update flow for the order list activity. It
 * uses the AppUpdateInfo and manager it was built with, and the fixed options from
 * FallbackMediaHandler.
 */
package app.driver2;

import android.content.IntentSender;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.callbacks.ActionCallback;

public final class AppUpdateStarter implements ActionCallback {

    public final OrderListActivity activity;
    public final AppUpdateManager updateManager;
    public final AppUpdateInfo appUpdateInfo;

    public AppUpdateStarter(OrderListActivity activity, AppUpdateManager updateManager, AppUpdateInfo appUpdateInfo) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public final void onConfirm() {
        try {
            // The activity gets the flow's result under request code 956. If the intent can't be
            // sent, the exception is only printed, and nothing else reacts to it.
            updateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activity,
                new FallbackMediaHandler(activity),
                956
            );
        } catch (IntentSender.SendIntentException e2) {
            e2.printStackTrace();
        }
    }
}
