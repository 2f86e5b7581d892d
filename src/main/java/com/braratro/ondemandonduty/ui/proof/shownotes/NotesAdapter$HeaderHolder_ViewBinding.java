/*
 * Fills a header row holder from its view. status_name is cast to TextView, while first_bar and
 * second_bar are kept as plain Views with no cast. A missing id makes findRequiredView throw.
 * unbind does nothing.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class NotesAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public NotesAdapter$HeaderHolder_ViewBinding(NotesAdapter.HeaderHolder target, View source) {
    target.statusName = Utils.castView(Utils.findRequiredView(source, R.id.status_name, "field 'statusName'"), R.id.status_name, "field 'statusName'", TextView.class);
    target.firstBar = Utils.findRequiredView(source, R.id.first_bar, "field 'firstBar'");
    target.secondBar = Utils.findRequiredView(source, R.id.second_bar, "field 'secondBar'");
  }

  @Override
  public void unbind() {
  }
}
