/*
 * LiveData Observer in two roles chosen by switching_field. Index 0 handles a ScanActivity's
 * ScanBarcodeResponse. Any other index clears an OrderListActivity's cash alert. For scan
 * responses the progress loader is dismissed first. Statuses "0" to "5" are then mapped to toasts,
 * a photo-capture activity, a yes-only confirmation dialog wired to BillErrorHandler, or a
 * cancel-reason fragment. A null or unknown status only dismisses the loader. The receiver is cast
 * on each change, so it must match the index.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.cancelreason.ClientReasonFragment;
import app.ui.DismissConfirmClickListener;
import app.ui.base.JobAwareActivity;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.cancelreasons.SelectedCancelReason;
import com.braratro.ondemandonduty.model.ScanBarcodeResponse;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.orderextras.OrderExtrasActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.util.List;

public final class ScanResponseObserver implements Observer {
    // Selects which receiver type and handler onChanged uses.
    public final int switching_field;
    public final Object receiver;

    public ScanResponseObserver(JobAwareActivity jobAwareActivity, int i) {
        this.switching_field = i;
        this.receiver = jobAwareActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        // The Boolean value is never read. Any change, whether true, false or null, drops the
        // alert and hides its layout.
        if (this.switching_field != 0) {
            OrderListActivity orderListActivity = (OrderListActivity) this.receiver;
            Boolean bool = (Boolean) p0;
            orderListActivity.cashAlert = null;
            orderListActivity.cashAlertLayout.setVisibility(View.GONE);
            Log.i("socketNotification", "cashBlockAlertData clearCashAlert");
            return;
        }
        ScanActivity scanActivity = (ScanActivity) this.receiver;
        ScanBarcodeResponse scanBarcodeResponse = (ScanBarcodeResponse) p0;
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");
        Log.i("scanResponse", Intrinsics.stringPlus("scanResponse", GsonInstrumentation.toJson(new Gson(), scanBarcodeResponse)));
        scanActivity.progressLoader.dismiss();
        // A null response throws NullPointerException here, after the loader has already been
        // dismissed.
        Intrinsics.checkNotNull(scanBarcodeResponse);
        String status = scanBarcodeResponse.getStatus();
        if (status != null) {
            // The case labels are String.hashCode values of one-character strings, which equal the
            // character code: "0" is 48, up to "5" at 53. The equals check inside each case
            // filters out any other string with the same hash.
            switch (status.hashCode()) {
                case 48:
                    if (status.equals("0")) {
                        // Statuses 0, 1 and 2 differ only in the toast text. Each one hides submit
                        // and shows refresh.
                        Toast.makeText(scanActivity, R.string.package_not_exist, Toast.LENGTH_LONG).show();
                        ((MaterialButton) scanActivity.findViewById(R.id.submit)).setVisibility(View.GONE);
                        ((MaterialButton) scanActivity.findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
                    }
                    return;
                case 49:
                    if (status.equals("1")) {
                        Toast.makeText(scanActivity, R.string.scan_successfully, Toast.LENGTH_LONG).show();
                        ((MaterialButton) scanActivity.findViewById(R.id.submit)).setVisibility(View.GONE);
                        ((MaterialButton) scanActivity.findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
                    }
                    return;
                case 50:
                    if (status.equals("2")) {
                        Toast.makeText(scanActivity, R.string.package_already_assigned, Toast.LENGTH_LONG).show();
                        ((MaterialButton) scanActivity.findViewById(R.id.submit)).setVisibility(View.GONE);
                        ((MaterialButton) scanActivity.findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
                    }
                    return;
                case 51:
                    if (status.equals("3")) {
                        // Status 3 opens OrderExtrasActivity for a PHOTO with the route id as
                        // externalId and the destination id as poiId. Its result comes back to
                        // ScanActivity under request code 1.
                        Intent intent = new Intent(scanActivity, OrderExtrasActivity.class);
                        intent.putExtra("externalId", scanBarcodeResponse.getRoute_id());
                        intent.putExtra("poiId", scanBarcodeResponse.getDestination_id());
                        intent.putExtra("type", "PHOTO");
                        scanActivity.startActivityForResult(intent, 1);
                        return;
                    }
                    return;
                case 52:
                    if (status.equals("4")) {
                        String message = scanBarcodeResponse.getMessage();
                        // Status 4 shows the server message in a dialog. Its yes listener wraps
                        // the dialog and a BillErrorHandler, whose onConfirm stops the live
                        // scanner and resets the scan view.
                        BillErrorHandler errorHandler = new BillErrorHandler(scanActivity);
                        ConfirmationDialog confirmationDialog = new ConfirmationDialog(scanActivity);
                        confirmationDialog.topText = scanActivity.getString(R.string.scan_error);
                        confirmationDialog.headerText = message;
                        confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        // FEATURE_NO_TITLE must be requested before the dialog
                        // is shown. buttonNoVisibility 8 hides the No button.
                        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        String string = scanActivity.getResources().getString(R.string.button_yes);
                        confirmationDialog.yesClickListener = new DismissConfirmClickListener(confirmationDialog, errorHandler);
                        confirmationDialog.yesText = string;
                        confirmationDialog.buttonNoVisibility = 8;
                        confirmationDialog.show();
                        return;
                    }
                    return;
                case 53:
                    if (status.equals("5")) {
                        // Status 5 builds a SelectedCancelReason of type 1002 from the response's
                        // reasons. It is serialised to JSON and placed in the fragment's arguments
                        // with the scanned value and the SKIPPABLE request type.
                        SelectedCancelReason selectedCancelReason = new SelectedCancelReason();
                        selectedCancelReason.setType(1002);
                        List<CancelReason> reasons = scanBarcodeResponse.getReasons();
                        // Null reasons throw a NullPointerException before any fragment is
                        // created.
                        Intrinsics.checkNotNullExpressionValue(reasons, "scanResponse.reasons");
                        selectedCancelReason.setCancelReasonList(reasons);
                        Log.i("scanResponse", Intrinsics.stringPlus("scanResponse", GsonInstrumentation.toJson(new Gson(), scanBarcodeResponse)));
                        Fragment clientReasonFragment = new ClientReasonFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("REQUESTED_TYPE", "SKIPPABLE");
                        bundle.putString("SCANNED_VALUE", scanActivity.scannedValue);
                        bundle.putString("SELECTED_CANCEL_REASON", GsonInstrumentation.toJson(new Gson(), selectedCancelReason));
                        clientReasonFragment.setArguments(bundle);
                        FragmentManager supportFragmentManager = scanActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        // replace removes whatever fragment is in the container. The transaction
                        // is not added to the back stack, and commit schedules it rather than
                        // applying it at once.
                        fragmentTransaction.replace(R.id.container, clientReasonFragment, null);
                        fragmentTransaction.commit();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
