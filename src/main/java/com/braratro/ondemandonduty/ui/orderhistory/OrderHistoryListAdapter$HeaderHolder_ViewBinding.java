/*
 * Assigns the header row's status label and its two bar views from the inflated item view. The
 * bars are plain Views, so they are found by id without a type cast, and a missing id fails with a
 * message naming its field.
 */
package com.braratro.ondemandonduty.ui.orderhistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class OrderHistoryListAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public OrderHistoryListAdapter$HeaderHolder_ViewBinding(OrderHistoryListAdapter.HeaderHolder target, View source) {
        target.statusName = Utils.castView(Utils.findRequiredView(source, R.id.status_name, "field 'statusName'"), R.id.status_name, "field 'statusName'", TextView.class);
        target.firstBar = Utils.findRequiredView(source, R.id.first_bar, "field 'firstBar'");
        target.secondBar = Utils.findRequiredView(source, R.id.second_bar, "field 'secondBar'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
