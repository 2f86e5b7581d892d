/*
 * Assigns the eleven views an order row shows, from its title and status labels to the distance
 * layouts, taking each from the inflated item view. Each id is required and each view is cast to
 * its field's type. The holder's timer fields are not bound here; its constructor sets them.
 */
package com.braratro.ondemandonduty.ui.orderhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class OrderHistoryListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    public OrderHistoryListAdapter$OrderViewHolder_ViewBinding(OrderHistoryListAdapter.OrderViewHolder target, View source) {
        // A missing id or a view of another type fails here with a message naming titleTextView;
        // the same holds for each line below.
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.orderTitleTextView, "field 'titleTextView'"), R.id.orderTitleTextView, "field 'titleTextView'", TextView.class);
        target.statusTextView = Utils.castView(Utils.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
        target.addressItem = Utils.castView(Utils.findRequiredView(source, R.id.addressItem, "field 'addressItem'"), R.id.addressItem, "field 'addressItem'", LinearLayout.class);
        target.countdownImageView = Utils.castView(Utils.findRequiredView(source, R.id.countdownImageView, "field 'countdownImageView'"), R.id.countdownImageView, "field 'countdownImageView'", ImageView.class);
        target.countdownTextView = Utils.castView(Utils.findRequiredView(source, R.id.countdownTextView, "field 'countdownTextView'"), R.id.countdownTextView, "field 'countdownTextView'", TextView.class);
        target.orderCountLayout = Utils.castView(Utils.findRequiredView(source, R.id.orderCountLayout, "field 'orderCountLayout'"), R.id.orderCountLayout, "field 'orderCountLayout'", RelativeLayout.class);
        // The card field reads the id view_order_item, not a name matching the field, so renaming
        // either side means changing this line.
        target.orderItemCardView = Utils.castView(Utils.findRequiredView(source, R.id.view_order_item, "field 'orderItemCardView'"), R.id.view_order_item, "field 'orderItemCardView'", CardView.class);
        target.actualKMSLayout = Utils.castView(Utils.findRequiredView(source, R.id.actualKMSLayout, "field 'actualKMSLayout'"), R.id.actualKMSLayout, "field 'actualKMSLayout'", RelativeLayout.class);
        // actualKMSText comes from actualTextView; the id and field names differ, as with
        // plannedKMSText below.
        target.actualKMSText = Utils.castView(Utils.findRequiredView(source, R.id.actualTextView, "field 'actualKMSText'"), R.id.actualTextView, "field 'actualKMSText'", TextView.class);
        target.plannedKMSLayout = Utils.castView(Utils.findRequiredView(source, R.id.plannedKMSLayout, "field 'plannedKMSLayout'"), R.id.plannedKMSLayout, "field 'plannedKMSLayout'", RelativeLayout.class);
        target.plannedKMSText = Utils.castView(Utils.findRequiredView(source, R.id.plannedTextView, "field 'plannedKMSText'"), R.id.plannedTextView, "field 'plannedKMSText'", TextView.class);
    }

    /**
     * Nothing is cleared, so the holder keeps its view references after unbinding.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
