/*
 * Binds RemindingDialog's address container, header text view and close button by id from the
 * source view. Close-button clicks go to onCloseButtonClick, which dismisses the dialog and so
 * runs its sound cleanup.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemindingDialog_ViewBinding implements Unbinder {

  public RemindingDialog_ViewBinding(final RemindingDialog dialog, View source) {

    dialog.addressContainer = Utils.castView(Utils.findRequiredView(source, R.id.address_container, "field 'addressContainer'"), R.id.address_container, "field 'addressContainer'", LinearLayout.class);
    // The view with id header is cast to TextView and stored in orderNameLayout, which onCreate
    // fills with the reminder text.
    dialog.orderNameLayout = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'orderNameLayout'"), R.id.header, "field 'orderNameLayout'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseButtonClick'");
    dialog.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    // Quick repeat taps are debounced into one call to onCloseButtonClick. A second dismiss is
    // harmless anyway, because the first one nulls the player.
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
