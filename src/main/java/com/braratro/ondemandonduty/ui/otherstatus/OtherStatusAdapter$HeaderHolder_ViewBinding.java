/*
 * Binds a header row's status_name text and its two bar views onto the holder when the holder's
 * constructor calls ButterKnife.bind.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class OtherStatusAdapter$HeaderHolder_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public OtherStatusAdapter$HeaderHolder_ViewBinding(OtherStatusAdapter.HeaderHolder target,
      View source) {
    target.statusName = Utils.castView(Utils.findRequiredView(source, R.id.status_name, "field 'statusName'"), R.id.status_name, "field 'statusName'", TextView.class);
    // The bars are kept as plain Views, so no cast is applied and any view type is accepted.
    target.firstBar = Utils.findRequiredView(source, R.id.first_bar, "field 'firstBar'");
    target.secondBar = Utils.findRequiredView(source, R.id.second_bar, "field 'secondBar'");
  }
}
