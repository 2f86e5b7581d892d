/*
 * Connects ShowNotesDialogFragment to its content view. It finds file_recycler_view and casts it
 * to RecyclerView, and casts items_header to TextView. A missing id throws from findRequiredView.
 * unbind leaves both fields assigned.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class ShowNotesDialogFragment_ViewBinding implements Unbinder {
  public ShowNotesDialogFragment_ViewBinding(ShowNotesDialogFragment target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.file_recycler_view, "field 'recyclerView'"), R.id.file_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.itemsHeader = Utils.castView(Utils.findRequiredView(source, R.id.items_header, "field 'itemsHeader'"), R.id.items_header, "field 'itemsHeader'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
