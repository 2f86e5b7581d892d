package featureflags;

import android.view.View;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.model.firebase.AppFeature;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * Applies the feature flags of the driver's licence to the order list: dashboard_scan shows the
 * scan button and force_availability lets the driver show as available without an "AV" event.
 * A null feature changes nothing.
 */
public final class FeaturesObserver implements Observer<AppFeature> {

    public final OrderListActivity activity;

    public final int kind;

    public FeaturesObserver(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(AppFeature appFeature) {
        if (appFeature == null) {
            return;
        }
        activity.scanLayout.setVisibility(appFeature.isDashboardScan() ? View.VISIBLE : View.GONE);
        activity.driverAvailForOnDemand = appFeature.isForce_availability();
        activity.updateToolbarTitle();
    }
}
