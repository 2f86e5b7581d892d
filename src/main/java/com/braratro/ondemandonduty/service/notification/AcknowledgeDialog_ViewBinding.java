/*
 * Fills the dialog's view fields from a root view and wires up the close button. ButterKnife.bind
 * runs this class for AcknowledgeDialog. Each view is looked up by resource id, and a lookup fails
 * with a message naming the field when the view is missing or has the wrong type. The close button
 * is found once and then used both to set its field and to attach the click listener.
 */
package com.braratro.ondemandonduty.service.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ebanx.swipebtn.SwipeButton;
import com.braratro.ondemandonduty.R;

public class AcknowledgeDialog_ViewBinding implements Unbinder {
    public AcknowledgeDialog_ViewBinding(final AcknowledgeDialog target, View source) {
        // findRequiredViewAsType throws IllegalStateException when the id is absent, so every id
        // used here must exist in the layout the dialog sets before binding.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view,
                "field 'animationView'", LottieAnimationView.class);
        target.orderCountTextView =
                Utils.findRequiredViewAsType(source, R.id.order_counter, "field 'orderCountTextView'",
                        TextView.class);
        target.addressLayout =
                Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressLayout'",
                        LinearLayout.class);
        target.acceptButton =
                Utils.findRequiredViewAsType(source, R.id.swipe_btn, "field 'acceptButton'",
                        SwipeButton.class);
        target.timeTextView =
                Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeTextView'",
                        TextView.class);
        target.distanceTextView =
                Utils.findRequiredViewAsType(source, R.id.distance_label, "field 'distanceTextView'",
                        TextView.class);
        View view;
        // The description names both the field and the click method, so a failed lookup points at
        // both of them.
        view = Utils.findRequiredView(source, R.id.close_button,
                "field 'closeImageView' and method 'onCloseButtonClick'");
        target.closeImageView =
                Utils.castView(view, R.id.close_button, "field 'closeImageView'",
                        ImageView.class);
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap calls onCloseButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseButtonClick(clickedView);
            }
        });
        target.etaLayout =
                Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'etaLayout'",
                        RelativeLayout.class);
    }

    // No references are held, so there is nothing to release.
    @Override
    public void unbind() {
    }

}
