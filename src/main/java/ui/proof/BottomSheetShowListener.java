/*
 * Show listener, shared through one instance, that opens a bottom sheet dialog fully expanded
 * instead of at its default height.
 */
package ui.proof;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;

import java.util.Objects;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast means this listener only works on a BottomSheetDialog; design_bottom_sheet is
        // the Material library's sheet container.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface)
                .findViewById(R.id.design_bottom_sheet);
        // Fails at once if the dialog has no sheet container yet.
        Objects.requireNonNull(frameLayout);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetBehavior.from(frameLayout).setState(3);
    }
}
