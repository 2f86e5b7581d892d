/*
 * Animates the collapsed look, the reverse of SlideInAnimation: the order detail layout's margins
 * grow from zero to marginSmall and the timing text's left margin from marginSmall to marginLarge,
 * with params reapplied on every frame.
 */
package app.order.detail;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public class SlideOutAnimation extends Animation {
    public final OrderDetailActivity activity;

    public SlideOutAnimation(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        // The parent must be a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.orderDetailHideLayout.getLayoutParams();
        // The product is truncated, so with marginSmall 15 at t 0.5 the margin is (int)7.5 = 7,
        // reaching 15 only at t 1.
        params.leftMargin = 0 + (int) ((activity.marginSmall - 0) * interpolatedTime);
        params.rightMargin = 0 + (int) ((activity.marginSmall - 0) * interpolatedTime);
        params.bottomMargin = 0 + (int) ((activity.marginSmall - 0) * interpolatedTime);

        activity.orderDetailHideLayout.setLayoutParams(params);

        // Timing Text View
        LinearLayout.LayoutParams paramsCentered = (LinearLayout.LayoutParams) activity.actualProcessedTimeTextView.getLayoutParams();
        // With marginSmall 16 and marginLarge 48 at t 0.75 this gives 16 + (int)24.0 = 40.
        paramsCentered.leftMargin = activity.marginSmall + (int) ((activity.marginLarge - activity.marginSmall) * interpolatedTime);

        activity.actualProcessedTimeTextView.setLayoutParams(paramsCentered);
    }
}
