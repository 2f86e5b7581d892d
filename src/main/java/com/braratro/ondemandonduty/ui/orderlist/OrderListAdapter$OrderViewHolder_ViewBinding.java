package com.braratro.ondemandonduty.ui.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import n2.c_2;

public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    public OrderListAdapter$OrderViewHolder_ViewBinding(OrderListAdapter.OrderViewHolder orderviewholder, View view) {
        orderviewholder.titleTextView = c_2.a(c_2.b(view, R.id.orderTitleTextView, "field 'titleTextView'"), R.id.orderTitleTextView, "field 'titleTextView'", TextView.class);
        orderviewholder.statusTextView = c_2.a(c_2.b(view, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
        orderviewholder.addressItem = c_2.a(c_2.b(view, R.id.addressItem, "field 'addressItem'"), R.id.addressItem, "field 'addressItem'", LinearLayout.class);
        orderviewholder.countdownImageView = c_2.a(c_2.b(view, R.id.countdownImageView, "field 'countdownImageView'"), R.id.countdownImageView, "field 'countdownImageView'", ImageView.class);
        orderviewholder.countdownTextView = c_2.a(c_2.b(view, R.id.countdownTextView, "field 'countdownTextView'"), R.id.countdownTextView, "field 'countdownTextView'", TextView.class);
        orderviewholder.orderCountLayout = c_2.a(c_2.b(view, R.id.orderCountLayout, "field 'orderCountLayout'"), R.id.orderCountLayout, "field 'orderCountLayout'", RelativeLayout.class);
        // The root card is bound as a CardView, and the adapter attaches each order's click
        // listener to it.
        orderviewholder.orderItemCardView = c_2.a(c_2.b(view, R.id.view_order_item, "field 'orderItemCardView'"), R.id.view_order_item, "field 'orderItemCardView'", CardView.class);
        orderviewholder.plannedKMSLayout = c_2.a(c_2.b(view, R.id.plannedKMSLayout, "field 'plannedKMSLayout'"), R.id.plannedKMSLayout, "field 'plannedKMSLayout'", RelativeLayout.class);
        orderviewholder.plannedKMSText = c_2.a(c_2.b(view, R.id.plannedTextView, "field 'plannedKMSText'"), R.id.plannedTextView, "field 'plannedKMSText'", TextView.class);
    }
}
