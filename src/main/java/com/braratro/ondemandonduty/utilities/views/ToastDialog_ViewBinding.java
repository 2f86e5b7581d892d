/*
 * Looks up ToastDialog's message text view and image view by id under the source view and stores
 * them in its fields.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class ToastDialog_ViewBinding implements Unbinder {

  public ToastDialog_ViewBinding(final ToastDialog dialog, View source) {

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type, so a layout mismatch shows up at bind time.
    dialog.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'"), R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    dialog.imageViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.imageViewMessage, "field 'imageViewMessage'"), R.id.imageViewMessage, "field 'imageViewMessage'", ImageView.class);

  }

  @Override
  public void unbind() {

  }

}
