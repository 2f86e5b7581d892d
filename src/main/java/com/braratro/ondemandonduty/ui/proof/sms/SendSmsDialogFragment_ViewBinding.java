/*
 * Finds file_recycler_view under source and stores it in the fragment's recyclerView, failing if
 * the view is missing or not a RecyclerView.
 */
package com.braratro.ondemandonduty.ui.proof.sms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class SendSmsDialogFragment_ViewBinding implements Unbinder {
public SendSmsDialogFragment_ViewBinding(SendSmsDialogFragment target, View source) {
    target.recyclerView = Utils.castView(
        Utils.findRequiredView(source, R.id.file_recycler_view, "field 'recyclerView'"),
        R.id.file_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  // Bound views are not released.
  @Override
  public void unbind() {
  }
}
