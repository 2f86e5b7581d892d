/*
 * Fills a file row holder's three view fields: it looks each id up in the row view and casts the
 * result to the field's widget type. A missing id or a view of another type throws, and the
 * message uses the quoted field name, so layout ids and fields must stay in step.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class FileAdapter$FileViewHolder_ViewBinding implements Unbinder {
  public FileAdapter$FileViewHolder_ViewBinding(FileAdapter.FileViewHolder target, View source) {
    target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.file_date, "field 'itemName'"), R.id.file_date, "field 'itemName'", TextView.class);
    target.fileImage = Utils.castView(Utils.findRequiredView(source, R.id.file_icon, "field 'fileImage'"), R.id.file_icon, "field 'fileImage'", ImageView.class);
    target.parentView = Utils.castView(Utils.findRequiredView(source, R.id.parentla, "field 'parentView'"), R.id.parentla, "field 'parentView'", LinearLayout.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
  }
}
