package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import binding.ButterKnifeFinder;

/**
 * Binds the image and date views. Both ids must be in fragment_file_preview as an ImageView and a
 * TextView.
 */
public class FilePreviewFragment_ViewBinding implements Unbinder {
  public FilePreviewFragment_ViewBinding(FilePreviewFragment target, View source) {
    target.filePreview = ButterKnifeFinder.findRequiredViewAsType(ButterKnifeFinder.findRequiredView(source, R.id.image_preview, "field 'filePreview'"), R.id.image_preview, "field 'filePreview'", ImageView.class);
    target.dateTextView = ButterKnifeFinder.findRequiredViewAsType(ButterKnifeFinder.findRequiredView(source, R.id.date_label, "field 'dateTextView'"), R.id.date_label, "field 'dateTextView'", TextView.class);
  }
}
