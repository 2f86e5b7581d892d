/*
 * Shared listener that, when a bottom sheet dialog appears, finds its sheet container and opens it
 * fully with zero peek height.
 */
package notificationui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braratro.ondemandonduty.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    @Override
    public final void onShow(final DialogInterface dialog) {
        // The cast requires this listener to be set only on a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setPeekHeight(0);
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        behavior.setState(3);
    }
}
