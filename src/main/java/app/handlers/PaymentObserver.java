/*
 * LiveData Observer whose switching_field picks the receiver and value type. Index 0 is a
 * ScanActivity given a status String, 1 is an OrderCompleteActivity given a SocketNotification,
 * and any other index is an OrderListActivity given Features. The receiver is kept as Object and
 * cast on each change, so the constructor's receiver and index must agree or a ClassCastException
 * is thrown. Each branch only updates the UI state of its own activity.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.base.JobAwareActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.config.Features;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.Objects;

public final class PaymentObserver implements Observer {
    // Selects which receiver type and handler onChanged uses.
    public final int switching_field;
    public final Object receiver;

    public PaymentObserver(JobAwareActivity jobAwareActivity, int i) {
        this.switching_field = i;
        this.receiver = jobAwareActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        int i = this.switching_field;
        if (i == 0) {
            ScanActivity scanActivity = (ScanActivity) this.receiver;
            String str = (String) p0;
            Intrinsics.checkNotNullParameter(scanActivity, "this$0");
            // The loader is dismissed for every value. "4" finishes with DEVICE_ID_SCANNED, "5"
            // shows a long error toast, and any other string, null included, does nothing more.
            scanActivity.progressLoader.dismiss();
            boolean equals = Intrinsics.areEqual(str, "4");
            if (equals) {
                scanActivity.finishWithAction("DEVICE_ID_SCANNED");
            } else if (Intrinsics.areEqual(str, "5")) {
                Toast.makeText(scanActivity, R.string.successfully_validated_device_error, Toast.LENGTH_LONG).show();
            }
        } else if (i == 1) {
            OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity) this.receiver;
            SocketNotification socketNotification = (SocketNotification) p0;
            Intrinsics.checkNotNullParameter(orderCompleteActivity, "this$0");
            // The notification is logged before the null check, so a null notification still
            // produces a log line.
            Log.i("OrderCompleteActivity", Intrinsics.stringPlus("payment notification OrderCompleteActivity", GsonInstrumentation.toJson(new Gson(), socketNotification)));
            if (socketNotification != null) {
                OrderDetailResponse orderDetailResponse = orderCompleteActivity.orderDetail;
                // Only notifications whose text matches the loaded order's external id, ignoring
                // case, go further; for example, text "ab12" matches id "AB12". With no order
                // loaded, nothing happens.
                if (orderDetailResponse == null || !StringsKt.equals(orderDetailResponse.getExternalId(), socketNotification.getText(), true)) {
                    return;
                }
                String type = socketNotification.getType();
                // DE and FIN both start an upload of ALL, show the order-removed toast, open the
                // order list and finish this activity. Other types are ignored.
                if (Intrinsics.areEqual(type, "DE") || Intrinsics.areEqual(type, "FIN")) {
                    orderCompleteActivity.startUploadService("", "ALL");
                    orderCompleteActivity.showErrorToast(new ErrorData(0, R.string.order_removed));
                    orderCompleteActivity.startActivity(new Intent(orderCompleteActivity, OrderListActivity.class));
                    orderCompleteActivity.finish();
                }
            }
        } else {
            OrderListActivity orderListActivity = (OrderListActivity) this.receiver;
            Features features = (Features) p0;
            Objects.requireNonNull(orderListActivity);
            // Null Features leaves the stored features and the profile link's visibility
            // unchanged.
            if (features != null) {
                orderListActivity.features = features;
                orderListActivity.see_your_profile.setVisibility(View.VISIBLE);
            }
        }
    }
}
