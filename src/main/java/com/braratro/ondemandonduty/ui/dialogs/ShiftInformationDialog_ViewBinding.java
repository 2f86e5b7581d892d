/*
 * Looks up confirm_button in the given hierarchy and stores it as a TextView in the dialog's
 * confirmButton field. A missing id makes findRequiredView throw naming that field, and no
 * listener is attached here.
 */
package com.braratro.ondemandonduty.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class ShiftInformationDialog_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public ShiftInformationDialog_ViewBinding(ShiftInformationDialog target, View source) {
        target.confirmButton = Utils.castView(Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'"), R.id.confirm_button, "field 'confirmButton'", TextView.class);
    }
}
