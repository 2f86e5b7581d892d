/*
 * Fills the cancel-reason dialog's recyclerView and itemsHeader from the inflated layout during
 * ButterKnife.bind; unbind does nothing.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class ClientReasonDialogFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public ClientReasonDialogFragment_ViewBinding(ClientReasonDialogFragment target, View source) {
    // The lookup fails and names the field if file_recycler_view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.file_recycler_view, "field 'recyclerView'"), R.id.file_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // items_header must be a TextView; it is bound even though the dialog never writes to it.
    target.itemsHeader = Utils.castView(Utils.findRequiredView(source, R.id.items_header, "field 'itemsHeader'"), R.id.items_header, "field 'itemsHeader'", TextView.class);
  }
}
