/*
 * Watches the order list's bottom sheet and sets the locked flag on the activity's bottom sheet
 * behavior from its state changes; sliding is ignored.
 */
package app.driver2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.utilities.LockableBottomSheetBehavior;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final OrderListActivity activity;

    public SheetStateCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View view, float slideOffset) { }

    // Locks the sheet while expanded and unlocks it once collapsed.
    @Override
    public void onStateChanged(View view, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                ((LockableBottomSheetBehavior) activity.bottomSheetBehavior).locked = true;
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                ((LockableBottomSheetBehavior) activity.bottomSheetBehavior).locked = false;
                break;
        }
    }
}
