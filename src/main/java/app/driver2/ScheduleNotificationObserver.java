/*
 * LiveData observer serving two screens, chosen by kind. Kind 0 passes a job schedule to the order
 * list activity. Any other kind handles socket notifications on the profile screen. The
 * constructor accepts any JobAwareActivity, but the branches cast to OrderListActivity and
 * ProfileActivity, so kind must match the concrete activity.
 */
package app.driver2;

import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.schedules.JobSchedule;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.profile.ProfileActivity;

import app.data.CursorReaderAdapter;
import app.ui.LogoutViewModel;
import app.ui.ViewUtils;
import app.ui.base.JobAwareActivity;
import com.google.gson.Gson;
import timber.log.Timber;

public final class ScheduleNotificationObserver implements Observer {

    public final int kind;
    public final Object target;

    public ScheduleNotificationObserver(JobAwareActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                JobAwareActivity activity = (OrderListActivity) this.target;
                JobSchedule jobSchedule = (JobSchedule) obj;
                activity.updateJobSchedule(jobSchedule);
                break;
            }
            default: {
                ProfileActivity activity = (ProfileActivity) this.target;
                SocketNotification socketNotification = (SocketNotification) obj;
                // The notification is logged before the null check, so a null value is logged too.
                Timber.e("notification profile" + GsonInstrumentation.toJson(new Gson(), socketNotification));
                if (socketNotification != null) {
                    String type = socketNotification.getType();
                    if (type != null) {
                        // Null and unmatched types are ignored. Return asks a yes/no question with
                        // profileBinder handling the answer. AD shows a new-order toast and starts
                        // the orders download. DE and FIN share one path.
                        switch (type) {
                            case "Return":
                                ViewUtils.showYesNoDialog(activity, R.string.returning, R.string.returning_message, CursorReaderAdapter.profileBinder);
                                break;
                            case "AD":
                                activity.showErrorToast(new ErrorData(0, R.string.new_order_assigned));
                                activity.startDownloadService("", "orders");
                                break;
                            case "DE":
                            case "FIN":
                                // DE and FIN start the ALL upload first, then show the
                                // order-removed toast, then start the orders download; both
                                // services get an empty first argument.
                                activity.startUploadService("", "ALL");
                                activity.showErrorToast(new ErrorData(0, R.string.order_removed));
                                activity.startDownloadService("", "orders");
                                break;
                            case "SHOW_M":
                                activity.showBottomMessageDialog(socketNotification.getText());
                                break;
                            // FLO logs the user out through the profile view model.
                            case "FLO":
                                LogoutViewModel profileViewModel = activity.profileViewModel;
                                profileViewModel.logout();
                                break;
                        }
                    }
                }
                break;
            }
        }
    }
}
