/*
 * Closes a ToastDialog and, when the compliance step succeeded, records the PIN as the proof for a
 * ComplianceFragment. run dismisses the dialog and calls DateUtils.onDialogDismissed with the
 * fragment's activity. Then, only when completed is true, it builds a FileType from the fragment's
 * file URI and compliance type, stores pickup or delivery flags in the view model's prefs and
 * posts the FileType to getFileType().
 */
package app.ui.pin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Dialog;

import app.common.DateUtils;
import app.payment.OrderProofViewModel;
import com.braratro.ondemandonduty.model.FileType;
import com.braratro.ondemandonduty.utilities.views.ToastDialog;

public final class DismissAndCompleteTask implements Runnable {

    public final ToastDialog dialog;
    public final ComplianceFragment fragment;
    public final boolean completed;

    public DismissAndCompleteTask(
            ToastDialog dialog,
            ComplianceFragment fragment,
            boolean completed
    ) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.completed = completed;
    }

    @Override
    public void run() {
        Dialog currentDialog = dialog;
        ComplianceFragment fragment = this.fragment;
        boolean completed = this.completed;
        Intrinsics.checkNotNullParameter(currentDialog, "$dialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        currentDialog.dismiss();
        DateUtils.onDialogDismissed(fragment.requireActivity());
        if (completed) {
            OrderProofViewModel orderCompleteViewModel = fragment.orderCompleteViewModel;
            if (orderCompleteViewModel == null) {
                // An unset orderCompleteViewModel throws here, so the fragment must assign it
                // before this task runs with completed true.
                Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                throw null;
            }
            // String.valueOf turns a null fileUri into the text "null" instead of failing.
            FileType fileType = new FileType(String.valueOf(fragment.fileUri), fragment.getComplianceType());
            // Both matches ignore case; a type equal to neither text writes no prefs, but the
            // FileType is still posted below.
            if (StringsKt.equals(fileType.getType(), "Pickup compliance", true)) {
                orderCompleteViewModel.prefs.setPickupComplianceDone(fileType.getFileUrl(), true);
                orderCompleteViewModel.prefs.setPickupComplianceType(fileType.getFileUrl(), "pin");
            }
            if (StringsKt.equals(fileType.getType(), "Delivery compliance", true)) {
                orderCompleteViewModel.prefs.setDeliveryComplianceDone(fileType.getFileUrl(), true);
                orderCompleteViewModel.prefs.setDeliveryComplianceType(fileType.getFileUrl(), "pin");
            }
            // LiveData.setValue must be called on the main thread, so run has to execute there.
            orderCompleteViewModel.getFileType().setValue(fileType);
        }
    }
}
