/*
 * Handles clicks on the order history screen by kind. Kind 0 closes a ConfirmationDialog and
 * reports the negative choice to a ConfirmAction. Any other kind opens the detail screen for the
 * tapped order. target and extra are cast on every click, so they must match the kind given at
 * construction.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryDialogFragment;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryListAdapter;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.util.Objects;

import app.callbacks.ConfirmAction;
import history.OrderHistoryListener;

public final class OrderHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public OrderHistoryClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmationDialog dialog = (ConfirmationDialog) this.target;
                ConfirmAction callback = (ConfirmAction) this.extra;
                dialog.dismiss();
                // Dismissing first means onCancel runs with the dialog already closed.
                callback.onCancel();
                return;
            default:
                OrderHistoryListAdapter adapter = (OrderHistoryListAdapter) this.target;
                OrderDetailResponse orderDetailResponse = (OrderDetailResponse) this.extra;
                OrderHistoryListener listener = adapter.listener;
                String externalId = orderDetailResponse.getExternalId();
                // The adapter's listener must be an OrderHistoryDialogFragment; any other
                // implementation fails this cast.
                Fragment fragment = (OrderHistoryDialogFragment) listener;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a fragment's context, which
                // need not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The order is passed on only as its external id, under the key external_id.
                intent.putExtra("external_id", externalId);
                fragment.getContext().startActivity(intent);
                return;
        }
    }
}
