/*
 * Routes one click to one of three behaviours chosen by kind, casting target and extra to the
 * types that kind expects at click time. Kinds 0 and 1 close a dialog and then run a single
 * callback. The default kind walks the adapter's items, highlights the tapped row and clears every
 * other row. A second tap on a row that is still selected opens map directions to it.
 */
package app.ui;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braratro.ondemandonduty.model.profile.TalbeRenModel;
import com.braratro.ondemandonduty.ui.dialogs.ShiftInformationDialog;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ActionCallback;
import app.listeners.Initializer;
import app.payment.PaymentFragment;
import talberen.TalbeRenAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 takes a ShiftInformationDialog with an ActionCallback, and 1 a ConfirmationDialog with an
 * Initializer. Any other value takes a TalbeRenAdapter with the tapped TalbeRenModel.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShiftInformationDialog shiftInformationDialog = (ShiftInformationDialog) this.target;
                ActionCallback actionCallback = (ActionCallback) this.extra;
                // The dialog is closed before the callback runs, so anything the callback opens
                // appears after this dialog is gone.
                shiftInformationDialog.dismiss();
                actionCallback.onConfirm();
                return;
            case 1:
                ConfirmationDialog dialog = (ConfirmationDialog) this.target;
                Initializer listener = (Initializer) this.extra;
                int currentState = PaymentFragment.currentState;
                dialog.dismiss();
                listener.initialize();
                return;
            default:
                TalbeRenAdapter talbeRenAdapter = (TalbeRenAdapter) this.target;
                TalbeRenModel selectedModel = (TalbeRenModel) this.extra;
                // A row matches when file address and name are null-safe equal and latitude and
                // longitude are equal as strings, case-sensitive because ignoreCase is false, so
                // any row with the same four values counts, not only the same object.
                for (TalbeRenModel model : talbeRenAdapter.getItems()) {
                    if (Intrinsics.areEqual(model.getFile_address(), selectedModel.getFile_address()) && Intrinsics.areEqual(model.getName(), selectedModel.getName()) && StringsKt.equals(model.getLatitude(), selectedModel.getLatitude(), false) && StringsKt.equals(model.getLongitude(), selectedModel.getLongitude(), false)) {
                        talbeRenAdapter.getListener().onCashCollected(selectedModel);
                        selectedModel.setShowBackground(true);
                        // isClicked is read before setClicked(true) below, so the first tap only
                        // selects the row and a second tap launches directions; selecting another
                        // row resets this one through the else branch.
                        if (selectedModel.isClicked()) {
                            // Builds a Google Maps directions URI to the row's coordinates and
                            // opens it with ACTION_VIEW from the adapter's context.
                            Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + model.getLatitude() + "," + model.getLongitude());
                            Context context = talbeRenAdapter.context;
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                        selectedModel.setClicked(true);
                    } else {
                        model.setShowBackground(false);
                        model.setClicked(false);
                    }
                }
                // A single full refresh after the loop redraws every row's highlight.
                talbeRenAdapter.notifyDataSetChanged();
                return;
        }
    }
}
