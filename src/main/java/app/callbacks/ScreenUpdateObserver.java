/*
 * Routes LiveData updates to one of four screens, chosen by the kind given at construction. Kind 0
 * drives the barcode scanner's prompt chip and camera preview from workflow state changes. Kind 1
 * reloads notifications for socket messages that are not connection status, and kind 2 logs an
 * order detail as JSON and forwards it to the payment screen. Any other kind closes the loader on
 * an order detail screen and shows a single-button confirmation dialog. Owner and value are cast
 * to the types each kind expects, so a mismatch throws ClassCastException.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import app.order.detail.DismissAndStopClickListener;
import app.payment.PaymentFragment;
import camera.WorkflowModel;
import com.google.gson.Gson;
import com.lib.scanners.LiveBarcodeScanningActivity;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the owner and kind. As a raw Observer it does no type checking before the casts in
 * onChanged.
 */
public final class ScreenUpdateObserver implements Observer {
    // selects which owner type and value type this observer handles
    public final int kind;
    /**
     * Must match kind: 0 LiveBarcodeScanningActivity, 1 NotificationDialogFragment, 2
     * PaymentFragment, any other value OrderDetailActivity.
     */
    public final Object owner;

    public ScreenUpdateObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Starts at 1 and is cleared to 0 unless the chip went from hidden to visible during this
        // update; only kind 0 reads it.
        int animate = 1;
        switch (this.kind) {
            case 0:
                LiveBarcodeScanningActivity liveBarcodeScanningActivity = (LiveBarcodeScanningActivity) this.owner;
                WorkflowModel.WorkflowState state = (WorkflowModel.WorkflowState) value;
                // A null state, or one equal to the stored state, returns without work, so a
                // repeated post of the same state does not start or stop the preview again.
                if (state != null && !Intrinsics.areEqual(liveBarcodeScanningActivity.workflowState, state)) {
                    liveBarcodeScanningActivity.workflowState = state;
                    Log.d("LiveBarcodeActivity", "Current workflow state: " + state.name());
                    CheckBox checkBox = liveBarcodeScanningActivity.promptChip;
                    // the prompt animation only runs when a hidden prompt becomes visible
                    boolean wasHidden = checkBox != null && checkBox.getVisibility() == 8;
                    // Ordinals 1 and 3 show the chip with a prompt and start the preview. Ordinals
                    // 2 and 6 hide the chip and stop the preview, and 5 shows the searching prompt
                    // but stops the preview. Ordinals 0, 4 and any others only hide the chip.
                    int ordinal = state.ordinal();
                    if (ordinal == 1) {
                        CheckBox chipToShow = liveBarcodeScanningActivity.promptChip;
                        if (chipToShow != null) {
                            chipToShow.setVisibility(View.VISIBLE);
                        }
                        CheckBox chipToLabel = liveBarcodeScanningActivity.promptChip;
                        if (chipToLabel != null) {
                            chipToLabel.setText(R.string.prompt_point_at_a_barcode);
                        }
                        liveBarcodeScanningActivity.startCameraPreview();
                    } else if (ordinal == 2) {
                        CheckBox chipToHide = liveBarcodeScanningActivity.promptChip;
                        if (chipToHide != null) {
                            chipToHide.setVisibility(View.GONE);
                        }
                        liveBarcodeScanningActivity.stopCameraPreview();
                    } else if (ordinal == 3) {
                        CheckBox chipToShow = liveBarcodeScanningActivity.promptChip;
                        if (chipToShow != null) {
                            chipToShow.setVisibility(View.VISIBLE);
                        }
                        CheckBox chipToLabel = liveBarcodeScanningActivity.promptChip;
                        if (chipToLabel != null) {
                            chipToLabel.setText(R.string.prompt_move_camera_closer);
                        }
                        liveBarcodeScanningActivity.startCameraPreview();
                    } else if (ordinal != 5) {
                        if (ordinal != 6) {
                            CheckBox chipToHide = liveBarcodeScanningActivity.promptChip;
                            if (chipToHide != null) {
                                chipToHide.setVisibility(View.GONE);
                            }
                        } else {
                            CheckBox chipToHide = liveBarcodeScanningActivity.promptChip;
                            if (chipToHide != null) {
                                chipToHide.setVisibility(View.GONE);
                            }
                            liveBarcodeScanningActivity.stopCameraPreview();
                        }
                    } else {
                        CheckBox chipToShow = liveBarcodeScanningActivity.promptChip;
                        if (chipToShow != null) {
                            chipToShow.setVisibility(View.VISIBLE);
                        }
                        CheckBox chipToLabel = liveBarcodeScanningActivity.promptChip;
                        if (chipToLabel != null) {
                            chipToLabel.setText(R.string.prompt_searching);
                        }
                        liveBarcodeScanningActivity.stopCameraPreview();
                    }
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE. For example, a GONE chip
                    // made VISIBLE by ordinal 1 keeps animate at 1. A chip that was already
                    // visible, or one that stays gone under ordinal 2, sets it to 0.
                    if (wasHidden) {
                        CheckBox currentChip = liveBarcodeScanningActivity.promptChip;
                        if (!(currentChip != null && currentChip.getVisibility() == 0)) {
                            animate = 0;
                        }
                    } else {
                        animate = 0;
                    }
                    AnimatorSet animatorSet = liveBarcodeScanningActivity.promptChipAnimator;
                    // A running animator is not restarted, so quick successive states do not start
                    // it twice.
                    if (animatorSet != null && animate != 0 && !animatorSet.isRunning()) {
                        animatorSet.start();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NotificationDialogFragment notificationDialogFragment = (NotificationDialogFragment) this.owner;
                SocketNotification socketNotification = (SocketNotification) value;
                // The log runs before the null check; Gson writes a null notification as the text
                // null.
                Log.i("socketNotification", "getNotifications" + GsonInstrumentation.toJson(new Gson(), socketNotification));
                // Types CONNECTED, DISCONNECTED and GPS_DISCONNECTED, matched in any letter case,
                // are ignored; every other non-null message triggers a reload.
                if (socketNotification != null && !socketNotification.getType().equalsIgnoreCase("CONNECTED") && !socketNotification.getType().equalsIgnoreCase("DISCONNECTED") && !socketNotification.getType().equalsIgnoreCase("GPS_DISCONNECTED")) {
                    notificationDialogFragment.viewModel.loadNotifications();
                    return;
                }
                return;
            case 2:
                PaymentFragment paymentFragment = (PaymentFragment) this.owner;
                OrderDetailResponse orderDetailResponse = (OrderDetailResponse) value;
                // The whole response is serialized for the log on every update, before the
                // fragment receives it.
                Log.i("OrderCompleteActivity", "OrderCompleteActivity orderDetail" + GsonInstrumentation.toJson(new Gson(), orderDetailResponse));
                paymentFragment.onOrderDetailUpdate(orderDetailResponse);
                return;
            default:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.owner;
                ErrorData errorData = (ErrorData) value;
                // The ErrorData value is never read; the update only triggers dismissing the
                // loader and showing the dialog.
                orderDetailActivity.progressLoader.dismiss();
                ConfirmationDialog confirmationDialog = new ConfirmationDialog(orderDetailActivity);
                confirmationDialog.headerText = orderDetailActivity.getString(R.string.reached_wrong_location);
                confirmationDialog.topText = orderDetailActivity.getString(R.string.reached);
                confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 8 is View.GONE, which leaves only the yes button; its listener is given both the
                // activity and this dialog.
                confirmationDialog.buttonNoVisibility = 8;
                String string = orderDetailActivity.getResources().getString(R.string.action_scan);
                confirmationDialog.yesClickListener = new DismissAndStopClickListener(orderDetailActivity, confirmationDialog);
                confirmationDialog.yesText = string;
                confirmationDialog.show();
                return;
        }
    }
}
