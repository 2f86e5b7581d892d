/*
 * Handles two LiveData streams by the kind fixed at construction. Kind 0 stores each emitted order
 * detail on the order-complete activity, where other observers in this package read it when
 * building requests or deciding the "Done" step. Any other kind stores a shift status on the order
 * list screen, hides its loader, logs the status as JSON and refreshes the shift views.
 */
package app.payment;

import timber.log.Timber;

import android.util.Log;

import app.ui.base.JobAwareActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.TimeStatus;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public final class OrderDetailAndShiftObserver implements androidx.lifecycle.Observer
{
    // Selects which screen and data this observer handles.
    public final int kind;
    public final Object target;

    /**
     * The target must be a JobAwareActivity, but onChanged narrows it further to
     * OrderCompleteActivity or OrderListActivity according to kind.
     */
    public OrderDetailAndShiftObserver(final JobAwareActivity target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity)target;
                final OrderDetailResponse orderDetailResponse = (OrderDetailResponse)o;
                Log.i("OrderCompleteActivity", "OrderCompleteActivity orderDetail" + GsonInstrumentation.toJson(new Gson(), orderDetailResponse));
                // Each emission replaces the field, so the activity always holds the latest
                // detail; MultiActionObserver's "Done" step checks this same field for null.
                orderCompleteActivity.orderDetail = orderDetailResponse;
                break;
            }
            default: {
                final OrderListActivity orderListActivity = (OrderListActivity)target;
                final TimeStatus shiftStatus = (TimeStatus)o;
                orderListActivity.progressLoader.hide();
                orderListActivity.shiftStatus = shiftStatus;
                final StringBuilder sb = new StringBuilder();
                sb.append("shift_status ");
                sb.append(GsonInstrumentation.toJson(new Gson(), orderListActivity.shiftStatus));
                Timber.i(sb.toString(), new Object[0]);
                // The status is stored and logged before updateShiftUi runs.
                orderListActivity.updateShiftUi();
                break;
            }
        }
    }
}
