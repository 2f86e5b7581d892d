/*
 * Binds the five views of the files-list sheet to the dialog fragment's fields: the grid, the two
 * counter layouts and their counter texts. Each lookup throws when its id is missing or its view
 * has another type, naming the field in the message; no click listeners are set here.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class ShowFilesDialogFragment_ViewBinding implements Unbinder {
  public ShowFilesDialogFragment_ViewBinding(ShowFilesDialogFragment target, View source) {
    // The RecyclerView is only cast and stored here; its adapter and layout manager are set later
    // in setupDialog.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.file_recycler_view, "field 'recyclerView'"), R.id.file_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.signatureLayout = Utils.castView(Utils.findRequiredView(source, R.id.signature_layout, "field 'signatureLayout'"), R.id.signature_layout, "field 'signatureLayout'", LinearLayout.class);
    target.photoLayout = Utils.castView(Utils.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'"), R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
    target.signatureTextView = Utils.castView(Utils.findRequiredView(source, R.id.signature_counter, "field 'signatureTextView'"), R.id.signature_counter, "field 'signatureTextView'", TextView.class);
    target.photoTextView = Utils.castView(Utils.findRequiredView(source, R.id.photo_counter, "field 'photoTextView'"), R.id.photo_counter, "field 'photoTextView'", TextView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
  }
}
