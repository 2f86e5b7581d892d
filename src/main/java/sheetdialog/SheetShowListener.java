package sheetdialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;

/**
 * Opens the change-location bottom sheet fully expanded once its dialog is shown. Holds no state, so the
 * single shared INSTANCE serves every dialog; a dialog that is not a BottomSheetDialog fails the
 * cast.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public static final SheetShowListener INSTANCE = new SheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
