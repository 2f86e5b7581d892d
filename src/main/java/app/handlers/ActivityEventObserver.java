/*
 * One LiveData observer class serves three screens: kind picks the branch, and target is the
 * screen it acts on, cast to the type that branch expects. Kind 0 turns a scan result code into a
 * finishing action for ScanActivity, kind 1 handles the arrived-PIN check result for
 * ArrivedPinDialogFragment, and any other kind forwards a SocketNotification to OrderListActivity.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.Objects;

import app.ui.pin.PinViewModel;
import app.ui.pin.SetCodeCallback;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ActivityEventObserver implements Observer {
    public final int kind;
    public final Object target;

    public ActivityEventObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ScanActivity activity = (ScanActivity) this.target;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loader is dismissed before any branch runs, so it also closes for null and
                // unknown codes.
                activity.progressLoader.dismiss();
                String action = null;
                if (it == null) {
                    activity.finishWithAction(null);
                    return;
                }
                // Hashes 50, 51 and 54 are those of "2", "3" and "6", and each is confirmed by
                // equals. Example: "3" shows the success toast and finishes with
                // UPDATE_ARRIVED_BY_QR; an unlisted code such as "4" leaves action null and
                // finishes the same way a null value does.
                int hashCode = it.hashCode();
                if (hashCode != 50) {
                    if (hashCode != 51) {
                        if (hashCode == 54 && it.equals("6")) {
                            action = "UPDATE_ORDER_DETAIL";
                        }
                    } else if (it.equals("3")) {
                        Toast.makeText(activity, R.string.successfully_validated_arrived_qr, Toast.LENGTH_LONG).show();
                        action = "UPDATE_ARRIVED_BY_QR";
                    }
                } else if (it.equals("2")) {
                    action = "OPEN_ARRIVED_PIN_DIALOG";
                }
                activity.finishWithAction(action);
                return;
            case 1:
                ArrivedPinDialogFragment pinDialog = (ArrivedPinDialogFragment) this.target;
                Boolean isValid = (Boolean) obj;
                int defaultFlag = ArrivedPinDialogFragment.defaultFlag;
                Objects.requireNonNull(pinDialog);
                Log.i("pin validate", "validateCode onPinValidation" + isValid);
                String message = "Arrived Pin validated, state " + isValid;
                Timber.e(message);
                // A null value throws NullPointerException on unboxing. On true the order is
                // marked arrived through repository3 with a SetCodeCallback; on false pinSubmitted
                // is cleared and an error toast is shown.
                if (isValid.booleanValue()) {
                    PinViewModel pinViewModel = pinDialog.viewModel;
                    String orderId = pinDialog.orderId;
                    pinViewModel.repository3.markArrivedPin(orderId, "Arrived For Pickup (PIN)", new SetCodeCallback(pinViewModel));
                    return;
                }
                pinDialog.pinSubmitted = false;
                pinDialog.showToast(R.string.error_validating_arrival_pin, R.drawable.ic_close_red);
                return;
            // Every kind other than 0 and 1 lands here, so a target that is not an
            // OrderListActivity throws ClassCastException.
            default:
                ((OrderListActivity) this.target).handleSocketNotification((SocketNotification) obj);
                return;
        }
    }
}
