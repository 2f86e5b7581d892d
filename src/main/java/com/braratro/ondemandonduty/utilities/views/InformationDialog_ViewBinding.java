/*
 * Assigns InformationDialog's header, body and button views by id from the source view. It throws
 * with the quoted field name if an id is missing or its view is not a TextView.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class InformationDialog_ViewBinding implements Unbinder {

  public InformationDialog_ViewBinding(final InformationDialog dialog, View source) {

    dialog.dialogHeader = Utils.castView(Utils.findRequiredView(source, R.id.dialog_header, "field 'dialogHeader'"), R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    dialog.dialogTop = Utils.castView(Utils.findRequiredView(source, R.id.dialog_top, "field 'dialogTop'"), R.id.dialog_top, "field 'dialogTop'", TextView.class);
    dialog.buttonYes = Utils.castView(Utils.findRequiredView(source, R.id.button_yes, "field 'buttonYes'"), R.id.button_yes, "field 'buttonYes'", TextView.class);

  }

  @Override
  public void unbind() {

  }

}
