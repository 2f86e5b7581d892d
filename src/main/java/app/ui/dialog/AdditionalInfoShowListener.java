/*
 * Opens a bottom-sheet dialog fully expanded as soon as it is shown, through one shared listener
 * instance created in the static initializer.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;

public final class AdditionalInfoShowListener implements DialogInterface.OnShowListener {
    public static final AdditionalInfoShowListener INSTANCE;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This cast needs the listener to be set on a BottomSheetDialog; the sheet is then found
        // by the Material library's design_bottom_sheet id.
        BottomSheetDialog dialog = (BottomSheetDialog)dialogInterface;
        FrameLayout bottomSheet = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetBehavior.from(bottomSheet).setState(3);
    }

    static {
        AdditionalInfoShowListener listener = new AdditionalInfoShowListener();
        INSTANCE = listener;
    }
}
