/*
 * Handles clicks on the order list by kind. Kind 0 closes a ConfirmationDialog and confirms
 * through an ActionCallback; any other kind tries to open the tapped order. Opening depends on the
 * hosting OrderListActivity, which the adapter's callback must be: a pending cash alert blocks it,
 * and a shift break value other than 1 shows a yes/no dialog instead. target and extra are cast on
 * every click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListAdapter;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ActionCallback;
import driverstatus.OrderListView;
import app.payment.PaymentFragment;
import app.ui.observers.CallbackAdapter;

public final class OrderListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public OrderListClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmationDialog dialog = (ConfirmationDialog) this.target;
                ActionCallback callback = (ActionCallback) this.extra;
                dialog.dismiss();
                callback.onConfirm();
                return;
            default:
                OrderListAdapter adapter = (OrderListAdapter) this.target;
                OrderDetailResponse orderDetailResponse = (OrderDetailResponse) this.extra;
                OrderListView orderListCallback = adapter.callback;
                String externalId = orderDetailResponse.getExternalId();
                OrderListActivity orderListActivity = (OrderListActivity) orderListCallback;
                // While the activity holds a cash alert, a tap on an order does nothing.
                if (orderListActivity.cashAlert == null) {
                    // Only a shift break value of exactly 1 lets the order open; any other value
                    // shows a yes/no dialog, and its answer goes to a CallbackAdapter for the
                    // activity.
                    if (orderListActivity.shiftStatus.getShiftBreak() != 1) {
                        ViewUtils.showYesNoDialog(orderListActivity, R.string.change_shift, R.string.you_off, new CallbackAdapter(orderListActivity));
                        return;
                    }
                    // Socket notification observers are removed before leaving the list, and the
                    // static PaymentFragment.currentState, which is shared across screens, is
                    // reset to 0.
                    orderListActivity.viewModel.socketNotificationLiveData.removeObservers(orderListActivity);
                    PaymentFragment.currentState = 0;
                    Intent intent = new Intent(orderListActivity, OrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The order is passed on only as its external id.
                    intent.putExtra("external_id", externalId);
                    orderListActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
