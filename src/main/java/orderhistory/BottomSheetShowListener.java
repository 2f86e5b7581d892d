/*
 * Shows an OrderHistoryDialogFragment's bottom sheet with no peek: once the dialog is on screen it
 * finds the sheet's container view, sets its peek height to zero and sets the behaviour to state
 * 3.
 */
package orderhistory;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryDialogFragment;

import java.util.Objects;

public final class BottomSheetShowListener
        implements
                DialogInterface.OnShowListener {
    public final OrderHistoryDialogFragment fragment;

    public BottomSheetShowListener(OrderHistoryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        OrderHistoryDialogFragment this$0 = this.fragment;
        // Only checks that a fragment was supplied; the fragment is not used further.
        Objects.requireNonNull(this$0);
        // The dialog must be a BottomSheetDialog or the cast throws.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Configure the sheet's behaviour once the dialog is on screen
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // A peek height of zero leaves no partly visible collapsed position.
        behavior.setPeekHeight(0);
        behavior.setState(3);
    }
}
