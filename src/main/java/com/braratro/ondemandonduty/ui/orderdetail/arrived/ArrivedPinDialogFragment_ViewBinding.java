/*
 * Connects the arrival PIN dialog's views to ArrivedPinDialogFragment. Each required view is
 * looked up in the source layout by id, cast to its widget type and stored in the matching target
 * field. Five buttons also get debounced click handlers that forward taps to the fragment: back,
 * submit, scan QR code, validate location and arrival PIN. Butter Knife's Utils throw
 * IllegalStateException naming the field when a view is missing or has the wrong type, so the
 * layout must supply every id listed here.
 */
package com.braratro.ondemandonduty.ui.orderdetail.arrived;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArrivedPinDialogFragment_ViewBinding implements Unbinder {
    public ArrivedPinDialogFragment_ViewBinding(final ArrivedPinDialogFragment target, View source) {
        // The same local is reused for each view that needs both a field and a handler, so each
        // listener attaches to the view found just before it.
        View view;
        view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackPressed'");
        target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
        // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
        // still pending. The flag is shared by all such listeners, so quick double taps call
        // onBackPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressed();
            }
        });
        // Views without a handler are found and cast in one expression. The quoted text only feeds
        // the error message.
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.textviewArrivalPinInfo = Utils.castView(Utils.findRequiredView(source, R.id.textviewArrivalPinInfo, "field 'textviewArrivalPinInfo'"), R.id.textviewArrivalPinInfo, "field 'textviewArrivalPinInfo'", TextView.class);
        target.arrivalPinLayout = Utils.castView(Utils.findRequiredView(source, R.id.arrivalPinLayout, "field 'arrivalPinLayout'"), R.id.arrivalPinLayout, "field 'arrivalPinLayout'", LinearLayout.class);
        target.arrivalValidateLayout = Utils.castView(Utils.findRequiredView(source, R.id.arrivalValidateLayout, "field 'arrivalValidateLayout'"), R.id.arrivalValidateLayout, "field 'arrivalValidateLayout'", LinearLayout.class);
        // The quoted text names both the field and the method, so a missing buttonSubmit reports
        // both.
        view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onSumbit'");
        target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSumbit();
            }
        });
        // Same pattern: the QR scan button is stored, then its taps go to onButtonScanQRCode.
        view = Utils.findRequiredView(source, R.id.buttonScanQRCode, "field 'buttonScanQRCode' and method 'onButtonScanQRCode'");
        target.buttonScanQRCode = Utils.castView(view, R.id.buttonScanQRCode, "field 'buttonScanQRCode'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonScanQRCode();
            }
        });
        // The location validation button forwards its taps to onButtonValidateLocation.
        view = Utils.findRequiredView(source, R.id.buttonValidateLocation, "field 'buttonValidateLocation' and method 'onButtonValidateLocation'");
        target.buttonValidateLocation = Utils.castView(view, R.id.buttonValidateLocation, "field 'buttonValidateLocation'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonValidateLocation();
            }
        });
        // The arrival PIN button is bound last. Its taps go to onButtonArrivalPIN.
        view = Utils.findRequiredView(source, R.id.buttonArrivalPIN, "field 'buttonArrivalPIN' and method 'onButtonArrivalPIN'");
        target.buttonArrivalPIN = Utils.castView(view, R.id.buttonArrivalPIN, "field 'buttonArrivalPIN'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonArrivalPIN();
            }
        });
    }

    /**
     * Nothing is released here. Fields and listeners stay set after unbind.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
