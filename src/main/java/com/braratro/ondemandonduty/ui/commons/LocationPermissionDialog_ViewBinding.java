/*
 * Assigns the permission dialog's close, decline and policy text views from the given hierarchy by
 * resource id, casting each one to TextView. A missing id makes findRequiredView throw with the
 * named field. No listeners are attached here; LocationPermissionDialog.onCreate wires all three
 * after ButterKnife.bind has filled these fields.
 */
package com.braratro.ondemandonduty.ui.commons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class LocationPermissionDialog_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public LocationPermissionDialog_ViewBinding(LocationPermissionDialog target, View source) {
        target.closeButton = Utils.castView(Utils.findRequiredView(source, R.id.close_button, "field 'closeButton'"), R.id.close_button, "field 'closeButton'", TextView.class);
        target.declineButton = Utils.castView(Utils.findRequiredView(source, R.id.decline_button, "field 'declineButton'"), R.id.decline_button, "field 'declineButton'", TextView.class);
        target.policyText = Utils.castView(Utils.findRequiredView(source, R.id.permission_fourth_text, "field 'policyText'"), R.id.permission_fourth_text, "field 'policyText'", TextView.class);
    }
}
