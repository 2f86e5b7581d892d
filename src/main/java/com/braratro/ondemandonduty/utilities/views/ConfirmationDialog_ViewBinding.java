/*
 * Fills the five view fields of ConfirmationDialog from the inflated layout, looking each one up
 * by id under the given source view.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class ConfirmationDialog_ViewBinding implements Unbinder {

  public ConfirmationDialog_ViewBinding(final ConfirmationDialog dialog, View source) {

    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. The quoted field name goes into that error message, so a layout missing any of
    // these ids fails at bind time rather than with a null later.
    dialog.dialogHeader = Utils.castView(Utils.findRequiredView(source, R.id.dialog_header, "field 'dialogHeader'"), R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    dialog.dialogTop = Utils.castView(Utils.findRequiredView(source, R.id.dialog_top, "field 'dialogTop'"), R.id.dialog_top, "field 'dialogTop'", TextView.class);
    dialog.dialogAddress = Utils.castView(Utils.findRequiredView(source, R.id.dialog_address, "field 'dialogAddress'"), R.id.dialog_address, "field 'dialogAddress'", TextView.class);
    dialog.buttonYes = Utils.castView(Utils.findRequiredView(source, R.id.button_yes, "field 'buttonYes'"), R.id.button_yes, "field 'buttonYes'", TextView.class);
    dialog.buttonNo = Utils.castView(Utils.findRequiredView(source, R.id.button_no, "field 'buttonNo'"), R.id.button_no, "field 'buttonNo'", TextView.class);

  }

  @Override
  public void unbind() {

  }

}
