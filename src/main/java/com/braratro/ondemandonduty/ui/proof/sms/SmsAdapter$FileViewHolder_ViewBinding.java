/*
 * Fills a FileViewHolder's fields from its row view: item_name as the TextView itemName and
 * parentla as the CardView rootView. Each lookup fails if the view is missing or has the wrong
 * type.
 */
package com.braratro.ondemandonduty.ui.proof.sms;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class SmsAdapter$FileViewHolder_ViewBinding implements Unbinder {
public SmsAdapter$FileViewHolder_ViewBinding(SmsAdapter.FileViewHolder target, View source) {
    target.itemName = Utils.castView(
        Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"),
        R.id.item_name, "field 'itemName'", TextView.class);
    // rootView is the card that SmsAdapter gives each row's click listener.
    target.rootView = Utils.castView(
        Utils.findRequiredView(source, R.id.parentla, "field 'rootView'"),
        R.id.parentla, "field 'rootView'", CardView.class);
  }

  // Bound views are not released.
  @Override
  public void unbind() {
  }
}
