/*
 * On show, finds the bottom-sheet container of a BottomSheetDialog, sets its behavior state to 3
 * and posts a circular reveal. The reveal is queued rather than run at once because the runnable
 * reads the view's width and height.
 */
package app.cancelreason;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;

public final class OtherStatusSheetShowListener implements DialogInterface.OnShowListener {
    public static final OtherStatusSheetShowListener instance = new OtherStatusSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This works only for a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout frameLayout = (FrameLayout) dialog
                .findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(frameLayout).setState(3);
        frameLayout.post(new CircularRevealRunnable(frameLayout));
    }
}
