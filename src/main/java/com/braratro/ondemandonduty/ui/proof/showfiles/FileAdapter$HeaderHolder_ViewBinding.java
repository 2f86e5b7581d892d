/*
 * Binds the status_name TextView of a header row to the holder's statusName field; a missing or
 * non-TextView status_name throws, naming the field in the message.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class FileAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public FileAdapter$HeaderHolder_ViewBinding(FileAdapter.HeaderHolder target, View source) {
    target.statusName = Utils.castView(Utils.findRequiredView(source, R.id.status_name, "field 'statusName'"), R.id.status_name, "field 'statusName'", TextView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
  }
}
