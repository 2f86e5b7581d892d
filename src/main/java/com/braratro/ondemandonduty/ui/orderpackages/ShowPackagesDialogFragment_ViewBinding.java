/*
 * Fills the packages sheet's recyclerView and itemsHeader fields from the inflated layout when
 * ButterKnife.bind runs; unbind leaves both references in place.
 */
package com.braratro.ondemandonduty.ui.orderpackages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class ShowPackagesDialogFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public ShowPackagesDialogFragment_ViewBinding(ShowPackagesDialogFragment target, View source) {
    // file_recycler_view must exist and be a RecyclerView, otherwise the lookup fails and names
    // the field.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.file_recycler_view, "field 'recyclerView'"), R.id.file_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // items_header is looked up and cast to TextView in the same way.
    target.itemsHeader = Utils.castView(Utils.findRequiredView(source, R.id.items_header, "field 'itemsHeader'"), R.id.items_header, "field 'itemsHeader'", TextView.class);
  }
}
