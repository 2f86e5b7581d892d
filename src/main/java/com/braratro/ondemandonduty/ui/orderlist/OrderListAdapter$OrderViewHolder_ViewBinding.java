/*
 * Wires the views of one order row into an OrderViewHolder. The constructor looks up nine views in
 * the row by id, casts each to the type of its holder field and assigns it; a missing or mistyped
 * view fails with an error naming the field. No listeners are set here, and unbind leaves every
 * field in place.
 */
package com.braratro.ondemandonduty.ui.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind finds this class by the holder's binary name, OrderListAdapter$OrderViewHolder,
 * followed by _ViewBinding, so the class name has to keep that exact form.
 */
public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Reached from the holder's constructor through ButterKnife.bind with the row view inflated
     * from item_order, so every id below must exist in that layout.
     */
    public OrderListAdapter$OrderViewHolder_ViewBinding(OrderListAdapter.OrderViewHolder orderviewholder, View view) {
        orderviewholder.titleTextView = Utils.castView(Utils.findRequiredView(view, R.id.orderTitleTextView, "field 'titleTextView'"), R.id.orderTitleTextView, "field 'titleTextView'", TextView.class);
        orderviewholder.statusTextView = Utils.castView(Utils.findRequiredView(view, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
        orderviewholder.addressItem = Utils.castView(Utils.findRequiredView(view, R.id.addressItem, "field 'addressItem'"), R.id.addressItem, "field 'addressItem'", LinearLayout.class);
        orderviewholder.countdownImageView = Utils.castView(Utils.findRequiredView(view, R.id.countdownImageView, "field 'countdownImageView'"), R.id.countdownImageView, "field 'countdownImageView'", ImageView.class);
        orderviewholder.countdownTextView = Utils.castView(Utils.findRequiredView(view, R.id.countdownTextView, "field 'countdownTextView'"), R.id.countdownTextView, "field 'countdownTextView'", TextView.class);
        orderviewholder.orderCountLayout = Utils.castView(Utils.findRequiredView(view, R.id.orderCountLayout, "field 'orderCountLayout'"), R.id.orderCountLayout, "field 'orderCountLayout'", RelativeLayout.class);
        // The card is the row's tap target, and the adapter sets its listener again on every bind.
        orderviewholder.orderItemCardView = Utils.castView(Utils.findRequiredView(view, R.id.view_order_item, "field 'orderItemCardView'"), R.id.view_order_item, "field 'orderItemCardView'", CardView.class);
        orderviewholder.plannedKMSLayout = Utils.castView(Utils.findRequiredView(view, R.id.plannedKMSLayout, "field 'plannedKMSLayout'"), R.id.plannedKMSLayout, "field 'plannedKMSLayout'", RelativeLayout.class);
        orderviewholder.plannedKMSText = Utils.castView(Utils.findRequiredView(view, R.id.plannedTextView, "field 'plannedKMSText'"), R.id.plannedTextView, "field 'plannedKMSText'", TextView.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references until the holder itself is dropped.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
