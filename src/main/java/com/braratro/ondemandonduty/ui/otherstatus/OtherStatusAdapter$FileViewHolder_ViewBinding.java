/*
 * Binds a status row's item_name text and its parentla card onto the holder when
 * ButterKnife.bind(this, itemView) runs in its constructor.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class OtherStatusAdapter$FileViewHolder_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public OtherStatusAdapter$FileViewHolder_ViewBinding(OtherStatusAdapter.FileViewHolder target,
      View source) {
    target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"), R.id.item_name, "field 'itemName'", TextView.class);
    // The clickable root is cast to CardView, so parentla must be one in item_extra_status.
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.parentla, "field 'rootView'"), R.id.parentla, "field 'rootView'", CardView.class);
  }
}
