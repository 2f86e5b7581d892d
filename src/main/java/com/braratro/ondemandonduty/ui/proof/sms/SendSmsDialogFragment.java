/*
 * Shows a bottom sheet that lists three preset SMS choices for the order's active point and sends
 * the one the user picks. setupDialog inflates and binds the layout, sets the sheet's peek height
 * and swipe-to-hide callback, parses the point from the arguments and fills the adapter, which
 * gets this fragment as its SmsHost. sendMessage marks sendState as "1", closes the sheet, then
 * sends the text directly or opens the messaging app for the custom choice. onDismiss always
 * reports request code 1000 with sendState to the host activity, whether or not anything was sent.
 */
package com.braratro.ondemandonduty.ui.proof.sms;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.SmsItem;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import timber.log.Timber;

import app.order.detail.ActivityHost;

import java.util.ArrayList;
import java.util.List;

import dialogs.SmsHost;
import dialogs.DialogListeners;

import app.animation.ItemAnimator;

@Instrumented
public class SendSmsDialogFragment extends BottomSheetDialogFragment implements SmsHost {

    public static final int STATUS_NONE = 0;
    public ActivityHost host;
    @BindView(R.id.file_recycler_view)
    public RecyclerView recyclerView;
    public SmsAdapter adapter;
    public Point activePoint;
    /**
     * Stays "0" unless sendMessage runs; it becomes "1" before sending, so a send that throws
     * still reports "1".
     */
    public String sendState = "0";
    /**
     * Hiding the sheet by swiping calls dismiss, so that path still reaches onDismiss and its
     * report to the host.
     */
    public BottomSheetCallback bottomSheetCallback = new BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_extra_statuses, null);
        ButterKnife.bind(this, contentView);

        dialog.setContentView(contentView);
        dialog.setOnShowListener(DialogListeners.ON_SHOW);

        // The cast requires the sheet container to sit in a CoordinatorLayout; its behavior is the
        // sheet's behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // setPeekHeight takes pixels, so the collapsed sheet shows 450 px whatever the screen
        // density.
        int windowHeight = 450;
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // -1 is MATCH_PARENT.
        layoutParams.height = -1;

        // With any other behavior type, neither the hide callback nor the peek height is applied.
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
            sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
            sheetBehavior.setPeekHeight(windowHeight);
        }

        // With no arguments, activePoint stays null; sendMessage then throws inside its try blocks
        // and shows the failure toast.
        if(getArguments() != null) {
            Gson gson = new Gson();
            activePoint = GsonInstrumentation.fromJson(gson, getArguments().getString("active_point"), Point.class);
        }
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        adapter = new SmsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ItemAnimator());
        recyclerView.setLayoutManager(lm);

        // The third entry's text is the custom_message string, which sendMessage compares against
        // to choose the messaging-app branch.
        List<ListItem> itemList = new ArrayList<>();
        SmsItem statusItemm1 = new SmsItem();
        statusItemm1.setMessage(getResources().getString(R.string.delivery_delay));
        itemList.add(statusItemm1);
        SmsItem statusItemm2 = new SmsItem();
        statusItemm2.setMessage(getResources().getString(R.string.arrive_in_minutes));
        itemList.add(statusItemm2);
        SmsItem statusItemm3 = new SmsItem();
        statusItemm3.setMessage(getResources().getString(R.string.custom_message));
        itemList.add(statusItemm3);

        // Each row is inserted and announced one at a time, so the ItemAnimator can animate each
        // insertion.
        for (int i = 0; i < itemList.size(); i++) {
            adapter.items.add(i, itemList.get(i));
            adapter.notifyItemInserted(i);
        }
    }

    /**
     * The choice is made by comparing text, so a preset message that equals custom_message would
     * also open the messaging app.
     */
    public void sendMessage(String message) {
        sendState = "1";
        SendSmsDialogFragment.super.dismiss();
        if (message.equals(getResources().getString(R.string.custom_message))) {
            try {

                final Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // The empty "sms:" URI with an "address" extra opens a messaging app with only the
                // recipient filled in and no body.
                smsIntent.setData(Uri.parse("sms:"));
                smsIntent.putExtra("address", activePoint.getPhoneNumber());
                startActivity(smsIntent);

            } catch (Exception e) {
                // A missing SMS app also lands here; the user is told.
                Toast.makeText(getContext(), getResources().getString(R.string.sms_failed),
                        Toast.LENGTH_LONG).show();
                Log.e("string", "error send sms");
            }
        } else {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                // Sent and delivery intents are null, so the success toast only means this call
                // did not throw, not that the message arrived.
                smsManager.sendTextMessage(activePoint.getPhoneNumber(), null, message, null, null);
                Toast.makeText(getContext(), getResources().getString(R.string.sms_sent),
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getContext(), getResources().getString(R.string.sms_failed),
                        Toast.LENGTH_LONG).show();
                Timber.e("Exception " + e, new Object[0]);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ((OrderDetailActivity) host).onActionResult(1000, sendState);
    }
}
