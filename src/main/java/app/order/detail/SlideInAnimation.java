/*
 * Animates the order detail layout into its expanded look: its left, right and bottom margins
 * shrink from marginSmall to zero while the timing text's left margin moves from marginLarge to
 * marginSmall. Each frame writes the params back so the views lay out again.
 */
package app.order.detail;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public class SlideInAnimation extends Animation {
    public final OrderDetailActivity activity;

    public SlideInAnimation(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.orderDetailHideLayout.getLayoutParams();
        // Linear interpolation start + (end - start) * t truncated to int; with marginSmall 16 at
        // t 0.5 the margin is 16 + (int)(-8.0) = 8.
        params.leftMargin = activity.marginSmall + (int) ((0 - activity.marginSmall) * interpolatedTime);
        params.rightMargin = activity.marginSmall + (int) ((0 - activity.marginSmall) * interpolatedTime);
        params.bottomMargin = activity.marginSmall + (int) ((0 - activity.marginSmall) * interpolatedTime);

        activity.orderDetailHideLayout.setLayoutParams(params);

        // Timing Text View
        LinearLayout.LayoutParams paramsCentered = (LinearLayout.LayoutParams) activity.actualProcessedTimeTextView.getLayoutParams();
        // With marginLarge 48 and marginSmall 16 at t 0.25 this gives 48 + (int)(-8.0) = 40.
        paramsCentered.leftMargin = activity.marginLarge + (int) ((activity.marginSmall - activity.marginLarge) * interpolatedTime);

        activity.actualProcessedTimeTextView.setLayoutParams(paramsCentered);
    }
}
