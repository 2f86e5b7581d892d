/*
 * Shows the actions available for the active stop of an order. Each click handler casts host to
 * OrderDetailActivity, reads orderDetail and its active point from that activity, opens the
 * matching screen, dialog fragment or external intent, and then closes itself through
 * startDismissAnimation. The dialog and the optional closing animator are held in dialog and
 * animators[0]; nothing in this class fills them, so they must be set before any handler runs. The
 * handlers are attached by ActionsDialog_ViewBinding.
 */
package com.braratro.ondemandonduty.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import actionsdialog.OrderDetailSource;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderextras.OrderExtrasActivity;
import com.braratro.ondemandonduty.ui.proof.chatcustomer.ChatDialogFragment;
import com.braratro.ondemandonduty.ui.proof.shownotes.AddNoteDialogFragment;
import com.braratro.ondemandonduty.ui.proof.sms.SendSmsDialogFragment;

import timber.log.Timber;

import java.net.URLEncoder;
import java.util.List;

public class ActionsDialog {
    /**
     * Must be non-null when either dismiss method runs. Otherwise the NullPointerException is
     * caught and only logged, and nothing closes.
     */
    public Dialog dialog;
    public final Context context;
    public final OrderDetailSource host;
    public final int requestType;
    /**
     * Slot 0 holds the optional closing animator. When it is null, both dismiss methods close the
     * dialog at once.
     */
    public Animator[] animators = new Animator[1];
    /**
     * Bound by ActionsDialog_ViewBinding.
     */
    @BindView(R.id.chat_counter)
    public TextView chatTextView;

    public ActionsDialog(Context context, OrderDetailSource host, int requestType) {
        this.context = context;
        this.host = host;
        this.requestType = requestType;
    }

    /**
     * When the animator is already running, this only adds a listener, so the dialog closes when
     * the current run ends instead of restarting it. Each call adds another listener, and all of
     * them call dismiss at the end.
     */
    public final void dismissWithAnimation() {
        try {
            if (this.animators[0] != null) {
                this.animators[0].addListener(new AnimatorListenerAdapter() {
                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ActionsDialog.this.dialog.dismiss();
                    }
                });
                if (!this.animators[0].isRunning()) {
                    this.animators[0].start();
                    return;
                }
                return;
            }
            this.dialog.dismiss();
        } catch (Exception e) {
            // Failures are logged at info level only, and the dialog stays open.
            Timber.i("Action Dialog", e);
        }
    }

    /**
     * Unlike dismissWithAnimation, this calls start even on a running animator, which restarts it.
     * It adds one more end listener per call. Every click handler below ends with it.
     */
    public final void startDismissAnimation() {
        try {
            if (this.animators[0] != null) {
                this.animators[0].addListener(new AnimatorListenerAdapter() {
                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ActionsDialog.this.dialog.dismiss();
                    }
                });
                this.animators[0].start();
                return;
            }
            this.dialog.dismiss();
        } catch (Exception e) {
            Timber.i("Action Dialog", e);
        }
    }

    @OnClick
    public void onCameraButtonClick(View view) {
        // Throws ClassCastException if host is some other OrderDetailSource.
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        Log.i("onTakePhotoClick", "onTakePhotoClick");
        Intent intent = new Intent(activity, OrderExtrasActivity.class);
        intent.putExtra("externalId", activity.orderDetail.getExternalId());
        intent.putExtra("poiId", activity.orderDetail.getActivePoint().getPoiId());
        intent.putExtra("type", "PHOTO");
        // Request code 1005 lets the activity recognise this result. The signature handler sends
        // the same three extras with SIGNATURE but asks for no result.
        activity.startActivityForResult(intent, 1005);
        startDismissAnimation();
    }

    @OnClick
    public void onChatButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        OrderDetailResponse response = activity.orderDetail;
        List<ChatMessage> chatMessages = activity.chatMessages;
        ChatDialogFragment fragment = new ChatDialogFragment();
        fragment.listener = activity;
        Bundle bundle = new Bundle();
        bundle.putString("order_id", response.getExternalId());
        // Chat messages go into the arguments as a JSON string under chat_list, so the fragment
        // has to parse them back. GsonInstrumentation performs Gson's toJson under New Relic
        // tracing.
        bundle.putString("chat_list", GsonInstrumentation.toJson(new Gson(), chatMessages));
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        startDismissAnimation();
    }

    @OnClick
    public void onLocationButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        // Both branches only show a message: position 0 gives you_cannot_change_location and any
        // other position gives change_location_disabled. No location is changed.
        if (activity.activePointPosition != 0) {
            activity.showMessageDialog(activity.getResources().getString(R.string.change_location_disabled));
        } else {
            activity.showMessageDialog(activity.getResources().getString(R.string.you_cannot_change_location));
        }
        startDismissAnimation();
    }

    @OnClick
    public void onMessageButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        Point activePoint = activity.orderDetail.getActivePoint();
        SendSmsDialogFragment fragment = new SendSmsDialogFragment();
        fragment.host = activity;
        Bundle bundle = new Bundle();
        // The active point travels as JSON under active_point, so the fragment rebuilds it from
        // that string.
        bundle.putString("active_point", GsonInstrumentation.toJson(new Gson(), activePoint));
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        startDismissAnimation();
    }

    @OnClick
    public void onNavigationButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        // Builds the destination from the active point's coordinates, so latitude 40.1 and
        // longitude -3.5 give daddr=40.1,-3.5. ACTION_VIEW leaves the choice of handling app to
        // the system.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + activity.orderDetail.getActivePoint().getLatitude()
                        + "," + activity.orderDetail.getActivePoint().getLongitude() + "")));
        startDismissAnimation();
    }

    @OnClick
    public void onNoteButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        String externalId = activity.orderDetail.getExternalId();
        String poiId = activity.orderDetail.getActivePoint().getPoiId();
        AddNoteDialogFragment fragment = new AddNoteDialogFragment();
        fragment.orderDetailCallback = activity;
        Bundle bundle = new Bundle();
        bundle.putString("external_id", externalId);
        bundle.putString("poi_id", poiId);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        startDismissAnimation();
    }

    @OnClick
    public void onPhoneButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        // Reporting the call is left entirely to the activity, which receives the active point.
        activity.reportCallEvent(activity.orderDetail.getActivePoint());
        startDismissAnimation();
    }

    @OnClick
    public void onSignatureButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        Intent intent = new Intent(activity, OrderExtrasActivity.class);
        intent.putExtra("externalId", activity.orderDetail.getExternalId());
        intent.putExtra("poiId", activity.orderDetail.getActivePoint().getPoiId());
        intent.putExtra("type", "SIGNATURE");
        // Started without a request code, so unlike the camera action no result comes back.
        activity.startActivity(intent);
        startDismissAnimation();
    }

    @OnClick
    public void onWhatsappButtonClick(View view) {
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        // Only a point after the first (the pickup) opens the customer's chat. At the pickup the
        // client_whatsapp error shows instead.
        if (activity.activePointPosition > 0) {
            try {
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The phone number is inserted as it is, while the template is URL-encoded as
                // UTF-8 so spaces and ampersands cannot break the query. For example, "On my way &
                // near" becomes On+my+way+%26+near.
                String url = "https://api.whatsapp.com/send?phone=" + activity.orderDetail.getActivePoint().getPhoneNumber()
                        + "&text=" + URLEncoder.encode(activity.orderDetail.getWhatsAppTemplate(), "UTF-8");
                // Pinning the package means resolveActivity returns null when that app is not
                // installed, and the no_whatsapp toast is shown.
                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent);
                } else {
                    activity.showErrorToast(new ErrorData(0, R.string.no_whatsapp));
                }
            } catch (Exception e) {
                // An encoding failure or a failure to start the activity ends in the same
                // no_whatsapp toast.
                Timber.e("Exception " + e.toString());
                activity.showErrorToast(new ErrorData(0, R.string.no_whatsapp));
            }
        } else {
            activity.showErrorToast(new ErrorData(0, R.string.client_whatsapp));
        }
        // Runs after every branch, including the error toasts.
        startDismissAnimation();
    }
}
