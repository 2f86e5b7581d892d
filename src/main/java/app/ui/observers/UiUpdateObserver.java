/*
 * A LiveData observer shared by five screens; kind picks the branch, and the target is cast to its
 * screen type. Kind 0 shows an error on the auth screen, and kind 1 reacts to the offline upload
 * flag. Kind 2 opens the arrived-pin dialog, and kind 3 fills the order-history list. Any other
 * kind fills the distance-covered panel. Each branch returns after its own work, so one value
 * updates one screen.
 */
package app.ui.observers;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.profile.DistanceCoveredModel;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.offline.OfflineActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryDialogFragment;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryListAdapter;

import offline.OfflineRetryTask;

import app.profile.ProfileDistanceFragment;

import java.util.List;

public final class UiUpdateObserver implements Observer {
    public final int kind;
    public final Object target;

    public UiUpdateObserver(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object item) {
        switch (this.kind) {
            case 0:
                ((AuthActivity) this.target).showError((ErrorData) item);
                return;
            case 1:
                OfflineActivity offlineActivity = (OfflineActivity) this.target;
                Boolean bool = (Boolean) item;
                Intrinsics.checkNotNullParameter(offlineActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                boolean booleanValue = bool.booleanValue();
                Log.i("doUpload", Intrinsics.stringPlus("doUpload", Boolean.valueOf(booleanValue)));
                // When the flag is false, this clears the activity's disposables, requires the
                // offline view model to be set, and starts the upload service. It then schedules
                // OfflineRetryTask 5000 ms later on a Handler bound to the calling thread's
                // looper. When the flag is true, a long toast is shown instead.
                if (!booleanValue) {
                    offlineActivity.disposables.clear();
                    if (offlineActivity.offlineViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineViewModel");
                        throw null;
                    }
                    offlineActivity.startUploadService("", "ALL");
                    new Handler().postDelayed(new OfflineRetryTask(offlineActivity), 5000L);
                    return;
                }
                Toast.makeText(offlineActivity.getApplication(), offlineActivity.getString(R.string.status_update_in_progress), Toast.LENGTH_LONG).show();
                return;
            case 2:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.target;
                ErrorData errorData = (ErrorData) item;
                // The ErrorData value is not read; any value opens the dialog with argument 2.
                orderDetailActivity.showArrivedPinDialog(2);
                return;
            case 3:
                OrderHistoryDialogFragment orderHistoryDialogFragment = (OrderHistoryDialogFragment) this.target;
                List list = (List) item;
                // The progress bar is hidden in both outcomes. A non-empty list replaces the
                // adapter's items and shows the list, while an empty list hides the list and shows
                // the empty view.
                orderHistoryDialogFragment.progressBar.setVisibility(View.GONE);
                if (list.size() > 0) {
                    orderHistoryDialogFragment.emptyView.setVisibility(View.GONE);
                    orderHistoryDialogFragment.orderRecyclerView.setVisibility(View.VISIBLE);
                    OrderHistoryListAdapter orderHistoryListAdapter = orderHistoryDialogFragment.adapter;
                    orderHistoryListAdapter.items.clear();
                    orderHistoryListAdapter.items.addAll(list);
                    orderHistoryListAdapter.notifyDataSetChanged();
                    orderHistoryDialogFragment.adapter.notifyDataSetChanged();
                    return;
                }
                orderHistoryDialogFragment.orderRecyclerView.setVisibility(View.GONE);
                orderHistoryDialogFragment.emptyView.setVisibility(View.VISIBLE);
                return;
            default:
                ProfileDistanceFragment profileDistanceFragment = (ProfileDistanceFragment) this.target;
                DistanceCoveredModel distanceCoveredModel = (DistanceCoveredModel) item;
                Intrinsics.checkNotNullParameter(profileDistanceFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(distanceCoveredModel, "it");
                // Each view is looked up through getView(). The distance and its unit type are
                // copied straight from the model, then the shimmer is stopped and cleared.
                View view = profileDistanceFragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.text_total_distance_value))).setText(distanceCoveredModel.getDistanceInKM());
                View view2 = profileDistanceFragment.getView();
                ((TextView) (view2 == null ? null : view2.findViewById(R.id.text_total_distance_type))).setText(distanceCoveredModel.getType());
                View view3 = profileDistanceFragment.getView();
                ((ShimmerFrameLayout) (view3 == null ? null : view3.findViewById(R.id.shimmer_view_container))).stopShimmer();
                View view4 = profileDistanceFragment.getView();
                ((ShimmerFrameLayout) (view4 != null ? view4.findViewById(R.id.shimmer_view_container) : null)).setShimmer(null);
                return;
        }
    }
}
