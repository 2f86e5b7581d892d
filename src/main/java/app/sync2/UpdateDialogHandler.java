package app.sync2;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.driver2.AppUpdateStarter;
import timber.log.Timber;

/**
 * Result of the in-app update check of the order list. An update that the store allows to install
 * at once starts the immediate update flow (its result comes back as request 956); otherwise the
 * check ends and appUpdateChecking is cleared.
 */
public final class UpdateDialogHandler implements OnSuccessListener<AppUpdateInfo> {

    public final OrderListActivity activity;

    public final AppUpdateManager appUpdateManager;

    public UpdateDialogHandler(OrderListActivity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        Timber.i("App update: availability " + appUpdateInfo.updateAvailability());
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            new AppUpdateStarter(activity, appUpdateManager, appUpdateInfo).onConfirm();
        } else {
            activity.appUpdateChecking = false;
        }
    }
}
