/*
 * Fills a note row holder's fields from its item view. It finds item_name and item_date and casts
 * them to TextView, and casts file_image to ImageView. Each lookup throws at once if the row
 * layout lacks that id. unbind leaves all three fields set.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class NotesAdapter$FileViewHolder_ViewBinding implements Unbinder {
  public NotesAdapter$FileViewHolder_ViewBinding(NotesAdapter.FileViewHolder target, View source) {
    target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"), R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDate = Utils.castView(Utils.findRequiredView(source, R.id.item_date, "field 'itemDate'"), R.id.item_date, "field 'itemDate'", TextView.class);
    target.fileImage = Utils.castView(Utils.findRequiredView(source, R.id.file_image, "field 'fileImage'"), R.id.file_image, "field 'fileImage'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
