/*
 * One LiveData observer class serving two screens, chosen by kind. Kind 0 treats the target as the
 * order list activity and renders cash alerts. Any other kind treats the target as the
 * other-status confirmation dialog and routes a selected cancel reason. Each branch casts both the
 * target and the emitted value, so a kind that doesn't match its target throws ClassCastException
 * on the first change.
 */
package app.driver2;

import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.cancelreasons.SelectedCancelReason;
import com.braratro.ondemandonduty.model.notification.CashAlertData;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.otherstatus.ClientReasonDialogFragment;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;

import com.google.gson.Gson;

public final class CashAlertCancelObserver implements Observer {

    public final int kind;
    public final Object target;

    public CashAlertCancelObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                OrderListActivity activity = (OrderListActivity) this.target;
                CashAlertData cashBlockAlertData = (CashAlertData) obj;
                Log.i("socketNotification", "cashBlockAlertData showCashAlert" + GsonInstrumentation.toJson(new Gson(), cashBlockAlertData));
                // The alert is stored on the activity before the null check, so a null emission
                // clears the stored alert but leaves the layout as it was.
                activity.cashAlert = cashBlockAlertData;
                if (cashBlockAlertData != null) {
                    // The text passed to showCashAlert is the message with a "SKIP " prefix, e.g.
                    // "Limit reached" becomes "SKIP Limit reached".
                    SpannableString spannableString = new SpannableString("SKIP " + cashBlockAlertData.getMessage());
                    // Warning types get the orange style with VISIBLE as the last argument, and
                    // their close icon clears the warning alerts. Block types below get the red
                    // style with GONE. A type matching neither still makes the layout visible.
                    // getType() must be non-null or this line throws.
                    if (cashBlockAlertData.getType().equalsIgnoreCase("CASH_WARNING") || cashBlockAlertData.getType().equalsIgnoreCase("TIME_CASH_WARNING")) {
                        activity.showCashAlert(cashBlockAlertData, spannableString, R.drawable.ic_orange_action, R.color.alert_orange, View.VISIBLE);
                        activity.closeCashAlertImageView.setOnClickListener(new ResetFiltersClickListener(activity));
                    }
                    if (cashBlockAlertData.getType().equalsIgnoreCase("CASH_BLOCK") || cashBlockAlertData.getType().equalsIgnoreCase("TIME_CASH_BLOCK")) {
                        activity.showCashAlert(cashBlockAlertData, spannableString, R.drawable.ic_red_action, R.color.alert_red, View.GONE);
                    }
                    activity.cashAlertLayout.setVisibility(View.VISIBLE);
                    // Alpha 127 out of 255 draws the background at about half opacity.
                    activity.cashAlertLayout.getBackground().setAlpha(127);
                    // The cash centers row is shown only when the count is non-zero.
                    if (cashBlockAlertData.getCashCenters() == 0) {
                        activity.cashCentersLayout.setVisibility(View.GONE);
                    } else {
                        activity.cashCentersLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default: {
                OtherStatusConfirmationDialogFragment fragment = (OtherStatusConfirmationDialogFragment) this.target;
                SelectedCancelReason selectedCancelReason = (SelectedCancelReason) obj;
                Log.i("delivery state", "cancelReasons" + GsonInstrumentation.toJson(new Gson(), selectedCancelReason));
                // A non-empty reason list opens a client reason dialog. It gets the selection as
                // JSON under SELECTED_CANCEL_REASON and keeps this fragment as its confirmation
                // target. An empty list is processed right away.
                if (!selectedCancelReason.getCancelReasonList().isEmpty()) {
                    ClientReasonDialogFragment clientReasonDialogFragment = new ClientReasonDialogFragment();
                    clientReasonDialogFragment.confirmationTarget = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("SELECTED_CANCEL_REASON", GsonInstrumentation.toJson(new Gson(), selectedCancelReason));
                    clientReasonDialogFragment.setArguments(bundle);
                    // The fragment must still be attached, since getActivity() supplies the
                    // fragment manager.
                    clientReasonDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), clientReasonDialogFragment.getTag());
                } else {
                    fragment.processCancelReason(selectedCancelReason);
                }
                break;
            }
        }
    }
}
