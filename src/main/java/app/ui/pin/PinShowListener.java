/*
 * Shows the PinDialogFragment's dialog with its bottom sheet fully expanded as soon as it appears;
 * the fragment itself is only checked to be non-null.
 */
package app.ui.pin;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.PinDialogFragment;

import java.util.Objects;

/**
 * Expands the bottom sheet once the dialog is shown.
 */
public final class PinShowListener implements DialogInterface.OnShowListener {

    public final PinDialogFragment fragment;

    public PinShowListener(PinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        PinDialogFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Throws ClassCastException if the dialog is not a BottomSheetDialog; design_bottom_sheet
        // is the Material library's id for the sheet container.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior behavior = BottomSheetBehavior
                .from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        // A zero peek height plus STATE_EXPANDED means the sheet never rests half open.
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
