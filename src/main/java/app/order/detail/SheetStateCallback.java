/*
 * Keeps the order detail layout in step with a bottom sheet as it collapses or expands: it plays a
 * 200 ms slide animation, swaps the layout background and shifts the camera by 100 dp. State lives
 * on the activity in three fields: sheetState (0 collapsed, 1 expanded), sheetExpanded for the
 * camera shift, and sheetAnimated, which can suppress the expand animation once. Other sheet
 * states are ignored.
 */
package app.order.detail;

import android.view.View;
import android.view.animation.Animation;

import app.common.DateUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final OrderDetailActivity activity;

    public SheetStateCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                // The slide-out plays only when the last handled state was expanded, so a repeated
                // collapsed event does not replay it.
                if (activity.sheetState == 1) {
                    Animation animation = new SlideOutAnimation(activity);
                    animation.setDuration(200L);
                    activity.orderDetailHideLayout.startAnimation(animation);
                }

                activity.sheetState = 0;
                activity.orderDetailHideLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_white_rounded));
                // Inside this if sheetExpanded is true, so the offset is always -100 dp, reversing
                // the +100 dp applied on expand once per cycle.
                if (activity.sheetExpanded)
                    activity.adjustCameraForOffset(activity.sheetExpanded ? DateUtils.dpToPx(-100.0F, activity) : DateUtils.dpToPx(100.0F, activity));
                activity.sheetExpanded = false;
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                if (activity.sheetState == 0) {
                    Animation animation = new SlideInAnimation(activity);
                    animation.setDuration(200L);
                    // A nonzero sheetAnimated skips the slide-in for this one expansion; it is
                    // reset to 0 just below.
                    if (activity.sheetAnimated == 0)
                        activity.orderDetailHideLayout.startAnimation(animation);
                }

                activity.sheetState = 1;
                activity.orderDetailHideLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_top_corners_blue));
                activity.sheetAnimated = 0;
                // Inside this if sheetExpanded is false, so the offset is always +100 dp.
                if (!activity.sheetExpanded)
                    activity.adjustCameraForOffset(!activity.sheetExpanded ? DateUtils.dpToPx(100.0F, activity) : DateUtils.dpToPx(-100.0F, activity));
                activity.sheetExpanded = true;
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
