/*
 * Binds the preview's image_preview ImageView and date_label TextView to the fragment's fields
 * from the inflated layout; if either view is missing or of another type, construction throws and
 * names the field.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class FilePreviewFragment_ViewBinding implements Unbinder {
  public FilePreviewFragment_ViewBinding(FilePreviewFragment target, View source) {
    target.filePreview = Utils.castView(Utils.findRequiredView(source, R.id.image_preview, "field 'filePreview'"), R.id.image_preview, "field 'filePreview'", ImageView.class);
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_label, "field 'dateTextView'"), R.id.date_label, "field 'dateTextView'", TextView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
  }
}
