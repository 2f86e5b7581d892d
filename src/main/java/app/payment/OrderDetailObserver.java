/*
 * LiveData observer whose kind code chooses one of three handlers. Kind 0 records the last point
 * of an emitted order detail on DocumentProofFragment. Kind 1 copies an availability flag into
 * OrderListActivity and refreshes its toolbar title. Any other kind dismisses
 * OtherStatusConfirmationDialogFragment and its loading dialog, then finishes the activity that
 * serves as its status listener.
 */
package app.payment;

import androidx.lifecycle.Observer;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;

import java.util.Objects;

public final class OrderDetailObserver implements Observer {
    public final int kind;
    public final Object target;

    public OrderDetailObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                DocumentProofFragment this$0 = (DocumentProofFragment) this.target;
                OrderDetailResponse res = (OrderDetailResponse) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null response throws here and leaves orderPoint as it was.
                Intrinsics.checkNotNull(res);
                this$0.orderPoint = res.getLastPoint();
                return;
            case 1:
                OrderListActivity this$02 = (OrderListActivity) this.target;
                Boolean available = (Boolean) value;
                Objects.requireNonNull(this$02);
                // Unboxing means a null Boolean throws before the flag changes.
                if (available.booleanValue()) {
                    Timber.e("setting avilable to true");
                    this$02.driverAvailByOpsEvent = true;
                } else {
                    Timber.e("setting avilable to false");
                    this$02.driverAvailByOpsEvent = false;
                }
                // Runs after either branch, so the title always reflects the flag just set.
                this$02.updateToolbarTitle();
                return;
            default:
                OtherStatusConfirmationDialogFragment this$03 = (OtherStatusConfirmationDialogFragment) this.target;
                String response = (String) value;
                // The emitted String is not read, so any emission closes both dialogs.
                this$03.loadingDialog.dismiss();
                this$03.dismiss();
                // The status listener must be the OrderDetailActivity; any other listener type
                // throws ClassCastException.
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this$03.statusListener;
                orderDetailActivity.finish();
                return;
        }
    }
}
