/*
 * LiveData observer with three handlers selected by kind. Kind 0 logs an emitted package string.
 * It then asks the OrderCompleteActivity view model to update the order proof with status
 * "return", using the external id of the order the activity holds. Kind 1 dismisses
 * OrderListActivity's progress loader, stores the emitted TimeStatus as its break status and
 * refreshes the shift UI. Any other kind dismisses OtherStatusDialogFragment's loading dialog and
 * the fragment itself.
 */
package app.payment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.TimeStatus;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusDialogFragment;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusObserver implements Observer {
    public final int kind;
    public final Object target;

    public OrderStatusObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        String it;
        switch (kind) {
            case 0:
                OrderCompleteActivity this$0 = (OrderCompleteActivity) this.target;
                it = (String) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Log.i("OrderCompleteActivity", Intrinsics.stringPlus("OrderCompleteActivity orderpackage", GsonInstrumentation.toJson(new Gson(), it)));
                OrderProofViewModel viewModel = this$0.orderCompleteViewModel;
                // An unset view model field raises Kotlin's uninitialized-property error, and no
                // update is sent.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                    throw null;
                }
                OrderDetailResponse response = this$0.orderDetail;
                // The activity must already hold an order detail; null throws here.
                Intrinsics.checkNotNull(response);
                String externalId = response.getExternalId();
                // The emitted string is only logged. The request uses the held order's external id
                // and the fixed status "return".
                viewModel.updateOrderProof(externalId, "return");
                return;
            case 1:
                OrderListActivity this$02 = (OrderListActivity) this.target;
                TimeStatus it2 = (TimeStatus) value;
                // The loader is closed on every emission, including one that carries a null
                // status.
                this$02.progressLoader.dismiss();
                this$02.breakStatus = it2;
                this$02.updateShiftUi();
                return;
            default:
                OtherStatusDialogFragment this$03 = (OtherStatusDialogFragment) this.target;
                it = (String) value;
                // The emitted string is not read; any emission closes the loading dialog and the
                // fragment.
                this$03.loadingDialog.dismiss();
                this$03.dismiss();
                return;
        }
    }
}
