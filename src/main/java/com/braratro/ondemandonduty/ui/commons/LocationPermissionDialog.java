/*
 * A location-permission dialog that the user cannot cancel. onCreate inflates its layout, binds
 * the three text views with Butter Knife and wires them. The policy text gets a
 * PrivacyPolicyClickListener, decline gets a DismissClickListener, and close gets whatever
 * listener the caller stored in closeClickListener. That field must be set before the dialog is
 * first created, because onCreate copies it onto the button only then.
 */
package com.braratro.ondemandonduty.ui.commons;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;

import app.ui.DismissClickListener;
import app.ui.PrivacyPolicyClickListener;

public class LocationPermissionDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.close_button)
    public TextView closeButton;
    /**
     * Assigned by the caller; onCreate hands it to closeButton, and a null value leaves that
     * button without a click action.
     */
    public View.OnClickListener closeClickListener;
    @BindView(R.id.decline_button)
    public TextView declineButton;
    @BindView(R.id.permission_fourth_text)
    public TextView policyText;

    @Override // android.app.Dialog
    public void dismiss() {
        Window window = getWindow();
        if (window != null && window.getDecorView() != null) {
            // If the decor view is not attached to a window, dismissing is skipped, because the
            // window manager throws when asked to remove a detached view.
            if (window.getDecorView().getParent() == null) {
                return;
            }
            super.dismiss();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_permission);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Back presses and outside touches do not close the dialog, so only the button listeners
        // can.
        setCancelable(false);
        this.policyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        this.closeButton.setOnClickListener(this.closeClickListener);
        this.declineButton.setOnClickListener(new DismissClickListener(this));
    }

    @Override // android.app.Dialog
    public void onStop() {
        // A dialog that is still showing is dismissed before the superclass stop runs.
        if (isShowing()) {
            dismiss();
        }
        super.onStop();
    }

    public LocationPermissionDialog(Context context) {
        super(context);
    }
}
