/*
 * Opens the dialog of an ArrivedPinDialogFragment with its bottom sheet at full height as soon as
 * the dialog appears.
 */
package app.ui.pin;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment;

import java.util.Objects;

/**
 * Expands the bottom sheet once the dialog is shown.
 */
public final class ArrivedPinShowListener implements DialogInterface.OnShowListener {

    public final ArrivedPinDialogFragment fragment;

    public ArrivedPinShowListener(ArrivedPinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ArrivedPinDialogFragment fragment = this.fragment;
        int defaultFlag = ArrivedPinDialogFragment.defaultFlag;
        Objects.requireNonNull(fragment);
        // The cast throws ClassCastException unless the dialog is a BottomSheetDialog;
        // design_bottom_sheet is the Material library's id for the sheet container.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior behavior = BottomSheetBehavior
                .from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        // A zero peek height together with STATE_EXPANDED gives the sheet no collapsed resting
        // height, so it shows in full and not partly.
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
