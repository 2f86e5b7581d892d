/*
 * Observer whose action depends on kind. For kind 0 it opens the other-status confirmation dialog
 * on the order screen. The emitted check list is passed as JSON and the activity's current order
 * detail as a Serializable argument. For any other kind it passes the string
 * "PROFILE_BILL_FRAGMENT" to a file preview fragment's profileInteractor.showMessage and ignores
 * the emitted value.
 */
package app.order.detail;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;

import java.util.List;

import app.billing.FilePreviewFragment;

/**
 * A kind of 0 expects an OrderDetailActivity and a check list. Any other value expects a
 * FilePreviewFragment, and its emitted value is ignored.
 */
public final class ProfileBillObserver implements Observer {
    public final int kind;
    public final Object target;

    public ProfileBillObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                OrderDetailActivity detailActivity = (OrderDetailActivity) target;
                List checkList = (List) object;
                // The order detail is read from the activity when the list arrives, so the dialog
                // gets whichever order the screen last stored.
                OrderDetailResponse response = detailActivity.orderDetail;
                OtherStatusConfirmationDialogFragment fragment = new OtherStatusConfirmationDialogFragment();
                // The listener is set as a plain field on the fragment rather than in the bundle,
                // so Android does not restore it with the arguments when the fragment is
                // recreated.
                fragment.statusListener = detailActivity;
                Bundle bundle = new Bundle();
                // The list is serialised to a JSON string under "check_list", and the order detail
                // goes in as a Serializable under "order_detail".
                bundle.putString("check_list", GsonInstrumentation.toJson(new Gson(), checkList));
                bundle.putSerializable("order_detail", response);
                fragment.setArguments(bundle);
                // Shown on the activity's support fragment manager under a fixed tag, once per
                // emission.
                fragment.show(detailActivity.getSupportFragmentManager(), "OtherStatusConfirmationDialogFragment");
                return;
            }
            default: {
                FilePreviewFragment fragment = (FilePreviewFragment) target;
                fragment.profileInteractor.showMessage("PROFILE_BILL_FRAGMENT");
                return;
            }
        }
    }
}
