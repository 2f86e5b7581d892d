/*
 * Binds MessageDialog's two text views and close button by id, and routes clicks on the close
 * button to onCloseButtonClick.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageDialog_ViewBinding implements Unbinder {

  public MessageDialog_ViewBinding(final MessageDialog dialog, View source) {

    dialog.messageTextView = Utils.castView(Utils.findRequiredView(source, R.id.dialog_header, "field 'messageTextView'"), R.id.dialog_header, "field 'messageTextView'", TextView.class);
    dialog.header = Utils.castView(Utils.findRequiredView(source, R.id.dialog_top, "field 'header'"), R.id.dialog_top, "field 'header'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so its error text names both.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseButtonClick'");
    dialog.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    // The debouncing listener ignores a click that arrives before the main thread re-enables it,
    // so a double tap calls onCloseButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialog.onCloseButtonClick(clickedView);
      }
    });

  }

  @Override
  public void unbind() {

  }

}
