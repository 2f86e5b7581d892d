/*
 * Binds the order-detail screen's views and click handlers onto an OrderDetailActivity by looking
 * up each layout id in the given root view and writing the result into the activity's fields. The
 * map base binding runs first, then each view here is looked up in a fixed order. Views that also
 * need a click handler are looked up once and held in a local, so the same instance is both cast
 * into the field and given a listener that forwards to the activity. Every lookup uses
 * ButterKnife's required-view helpers, so binding stops with an exception at the first id that is
 * absent or of the wrong type.
 */
package com.braratro.ondemandonduty.ui.orderdetail;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity_ViewBinding;
import com.braratro.ondemandonduty.ui.orderdetail.helpers.ViewPagerWrapContent;

/**
 * Extends the map base binding so one constructor call binds both the inherited map views and the
 * order-detail views onto the same activity.
 */
public class OrderDetailActivity_ViewBinding extends MapBaseActivity_ViewBinding {

    /**
     * The target is final because every anonymous click listener below captures it and calls back
     * into it long after this constructor returns; the view is the root that all ids are searched
     * under.
     */
    public OrderDetailActivity_ViewBinding(
            final OrderDetailActivity target,
            View view) {
        // Runs before any lookup here, so the inherited fields are already set when this
        // constructor starts; if the base binding throws, none of the fields below are assigned.
        super(target, view);
        // castView checks the found view against the requested class and throws with the
        // description string if it does not match, so a layout change to a different widget type
        // fails here rather than at first use.
        target.startSnapRecyclerView = castView(
                findRequiredView(view,
                        R.id.startSnapRecyclerView,
                        "field 'startSnapRecyclerView'"),
                R.id.startSnapRecyclerView,
                "field 'startSnapRecyclerView'",
                RecyclerView.class);
        // Bound to the id view_pager but cast to the project's ViewPagerWrapContent, so the layout
        // must declare that exact pager type at this id.
        target.pointViewPager = castView(
                findRequiredView(view,
                        R.id.view_pager,
                        "field 'pointViewPager'"),
                R.id.view_pager,
                "field 'pointViewPager'",
                ViewPagerWrapContent.class);
        target.actualProcessedTimeTextView = castView(
                findRequiredView(view,
                        R.id.point_counter,
                        "field 'actualProcessedTimeTextView'"),
                R.id.point_counter,
                "field 'actualProcessedTimeTextView'",
                TextView.class);
        target.triangleView = castView(
                findRequiredView(view,
                        R.id.triangle_view,
                        "field 'triangleView'"),
                R.id.triangle_view,
                "field 'triangleView'",
                ImageView.class);
        // Kept in a local because this one view is both stored in a field and given a click
        // listener; the description names both so a missing id reports both uses.
        View getPinView =
                findRequiredView(view,
                        R.id.getPinTextview,
                        "field 'getPinTextview' and method 'onGetPinClick'");
        target.getPinTextview = castView(
                getPinView,
                R.id.getPinTextview,
                "field 'getPinTextview'",
                TextView.class);
        // DebouncingOnClickListener suppresses a second click that arrives before the first has
        // been handled, so a fast double tap on this view calls onGetPinClick once.
        getPinView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onGetPinClick(v);
            }
        });
        // The id button_hide resolves to a RelativeLayout, so the whole layout is the tap target
        // for onButtonHideClick.
        View hideLayoutView =
                findRequiredView(view,
                        R.id.button_hide,
                        "field 'orderDetailHideLayout' and method 'onButtonHideClick'");
        target.orderDetailHideLayout = castView(
                hideLayoutView,
                R.id.button_hide,
                "field 'orderDetailHideLayout'",
                RelativeLayout.class);
        hideLayoutView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onButtonHideClick(v);
            }
        });
        View currentLocationView =
                findRequiredView(view,
                        R.id.currentLocationImageView,
                        "field 'currentLocationImageView' and method 'onCurrentLocationClick'");
        target.currentLocationImageView = castView(
                currentLocationView,
                R.id.currentLocationImageView,
                "field 'currentLocationImageView'",
                ImageView.class);
        // onCurrentLocationClick takes no arguments, so the tapped view is dropped rather than
        // forwarded as it is for onGetPinClick.
        currentLocationView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onCurrentLocationClick();
            }
        });
        View navigationView =
                findRequiredView(view,
                        R.id.navigationImageView,
                        "field 'navigationImageView' and method 'onNavigationClick'");
        target.navigationImageView = castView(
                navigationView,
                R.id.navigationImageView,
                "field 'navigationImageView'",
                ImageView.class);
        // Same forwarding as the current-location handler: the activity method is called without
        // the view.
        navigationView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onNavigationClick();
            }
        });
        target.contactName =
                castView(findRequiredView(
                        view,
                        R.id.order_label_details,
                        "field 'contactName'"),
                        R.id.order_label_details,
                        "field 'contactName'",
                        TextView.class);
        target.orderStatus =
                castView(findRequiredView(
                        view,
                        R.id.order_label_details_type,
                        "field 'orderStatus'"),
                        R.id.order_label_details_type,
                        "field 'orderStatus'",
                        TextView.class);
        // Stored as a TextView yet used as a button; the listener forwards the tapped view so
        // onOtherStatusClick can use it.
        View otherStatusView =
                findRequiredView(view,
                        R.id.other_status_button,
                        "field 'otherStatusButton' and method 'onOtherStatusClick'");
        target.otherStatusButton = castView(
                otherStatusView,
                R.id.other_status_button,
                "field 'otherStatusButton'",
                TextView.class);
        otherStatusView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onOtherStatusClick(v);
            }
        });
        target.orderTitle =
                castView(findRequiredView(
                        view,
                        R.id.order_label_header,
                        "field 'orderTitle'"),
                        R.id.order_label_header,
                        "field 'orderTitle'",
                        TextView.class);
        // Bound as a field only, with no listener here, so any click handling for this view must
        // be set by the activity itself.
        target.statusActionButton =
                castView(findRequiredView(
                        view,
                        R.id.status_action_button,
                        "field 'statusActionButton'"),
                        R.id.status_action_button,
                        "field 'statusActionButton'",
                        TextView.class);
        target.statusPanel =
                castView(findRequiredView(
                        view,
                        R.id.status_panel,
                        "field 'statusPanel'"),
                        R.id.status_panel,
                        "field 'statusPanel'",
                        LinearLayout.class);
        target.chatCountTextView =
                castView(findRequiredView(
                        view,
                        R.id.chat_counter,
                        "field 'chatCountTextView'"),
                        R.id.chat_counter,
                        "field 'chatCountTextView'",
                        TextView.class);
        // Requires a LottieAnimationView at animation_view; a plain ImageView at that id would
        // make castView throw.
        target.bikeAnimation =
                castView(findRequiredView(view,
                        R.id.animation_view,
                        "field 'bikeAnimation'"),
                        R.id.animation_view,
                        "field 'bikeAnimation'",
                        LottieAnimationView.class);
        target.preparationPanel =
                castView(findRequiredView(view,
                        R.id.preparation_panel,
                        "field 'preparationPanel'"),
                        R.id.preparation_panel,
                        "field 'preparationPanel'",
                        RelativeLayout.class);
        // Handler is openAdditionalInfoDialogFragment, and it receives the tapped view.
        View additionalInfoView =
                findRequiredView(view,
                        R.id.information_button,
                        "field 'additionalInfoButton' and method 'openAdditionalInfoDialogFragment'");
        target.additionalInfoButton = castView(
                additionalInfoView,
                R.id.information_button,
                "field 'additionalInfoButton'",
                ImageView.class);
        additionalInfoView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.openAdditionalInfoDialogFragment(v);
            }
        });
        // The running-time group below is bound field by field, so the layout at item_order_times
        // must contain every id listed through status_label.
        target.runningTimePanel =
                castView(findRequiredView(view,
                        R.id.item_order_times,
                        "field 'runningTimePanel'"),
                        R.id.item_order_times,
                        "field 'runningTimePanel'",
                        RelativeLayout.class);
        // These four line views are stored without castView, so their fields are plain View and
        // accept any widget type at those ids.
        target.firstLineAssignedTime =
                findRequiredView(view,
                        R.id.first_line_assigned,
                        "field 'firstLineAssignedTime'");
        target.secondLineAssignedTime =
                findRequiredView(view,
                        R.id.second_line_assigned,
                        "field 'secondLineAssignedTime'");
        target.firstLinePickedTime =
                findRequiredView(view,
                        R.id.first_line_picked,
                        "field 'firstLinePickedTime'");
        target.secondLinePickedTime =
                findRequiredView(view,
                        R.id.second_line_picked,
                        "field 'secondLinePickedTime'");
        target.labelAssignedTime =
                castView(findRequiredView(view,
                        R.id.label_assigned_time,
                        "field 'labelAssignedTime'"),
                        R.id.label_assigned_time,
                        "field 'labelAssignedTime'",
                        TextView.class);
        target.labelPickedTime =
                castView(findRequiredView(view,
                        R.id.label_picked_time,
                        "field 'labelPickedTime'"),
                        R.id.label_picked_time,
                        "field 'labelPickedTime'",
                        TextView.class);
        target.imagePickedTime =
                castView(findRequiredView(view,
                        R.id.image_picked,
                        "field 'imagePickedTime'"),
                        R.id.image_picked,
                        "field 'imagePickedTime'",
                        ImageView.class);
        target.imageDeliveredTime =
                castView(findRequiredView(view,
                        R.id.image_delivered,
                        "field 'imageDeliveredTime'"),
                        R.id.image_delivered,
                        "field 'imageDeliveredTime'",
                        ImageView.class);
        target.runningTimeTextView =
                castView(findRequiredView(view,
                        R.id.running_time_value,
                        "field 'runningTimeTextView'"),
                        R.id.running_time_value,
                        "field 'runningTimeTextView'",
                        TextView.class);
        target.startTimeTextView =
                castView(findRequiredView(view,
                        R.id.label_start_time,
                        "field 'startTimeTextView'"),
                        R.id.label_start_time,
                        "field 'startTimeTextView'",
                        TextView.class);
        target.runningTimeStatusLabel =
                castView(findRequiredView(view,
                        R.id.status_label,
                        "field 'runningTimeStatusLabel'"),
                        R.id.status_label,
                        "field 'runningTimeStatusLabel'",
                        TextView.class);
        // Looked up only to attach a click handler; no activity field holds this view, but the
        // lookup is still required and throws if menu_button is missing.
        View menuButtonView =
                findRequiredView(view,
                        R.id.menu_button,
                        "method 'onBackButtonClick'");
        menuButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // onBackButtonClick takes no arguments, so the menu button's view is not passed
                // on.
                target.onBackButtonClick();
            }
        });
        // Like the menu button, action_button has no field; the tapped view is forwarded to
        // onActionsClick.
        View actionButtonView =
                findRequiredView(view,
                        R.id.action_button,
                        "method 'onActionsClick'");
        actionButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onActionsClick(v);
            }
        });
    }
}
