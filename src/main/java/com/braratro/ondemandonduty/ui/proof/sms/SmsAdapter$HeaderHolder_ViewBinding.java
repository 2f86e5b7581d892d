/*
 * Fills a HeaderHolder's fields from its row view: status_name as a TextView, plus first_bar and
 * second_bar as plain Views. Each lookup fails if its view is missing.
 */
package com.braratro.ondemandonduty.ui.proof.sms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class SmsAdapter$HeaderHolder_ViewBinding implements Unbinder {
public SmsAdapter$HeaderHolder_ViewBinding(SmsAdapter.HeaderHolder target, View source) {
    target.statusName = Utils.castView(
        Utils.findRequiredView(source, R.id.status_name, "field 'statusName'"),
        R.id.status_name, "field 'statusName'", TextView.class);
    // The bars need no cast because the fields are plain View.
    target.firstBar = Utils.findRequiredView(source, R.id.first_bar, "field 'firstBar'");
    target.secondBar = Utils.findRequiredView(source, R.id.second_bar, "field 'secondBar'");
  }

  // Bound views are not released.
  @Override
  public void unbind() {
  }
}
