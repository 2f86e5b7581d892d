package com.braratro.ondemandonduty.ui.orderhistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import n2.c_2;

/**
 * firstBar and secondBar are plain Views, so they skip the typed step used for statusName.
 */
public class OrderHistoryListAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public OrderHistoryListAdapter$HeaderHolder_ViewBinding(OrderHistoryListAdapter.HeaderHolder target, View source) {
        target.statusName = c_2.a(c_2.b(source, R.id.status_name, "field 'statusName'"), R.id.status_name, "field 'statusName'", TextView.class);
        target.firstBar = c_2.b(source, R.id.first_bar, "field 'firstBar'");
        target.secondBar = c_2.b(source, R.id.second_bar, "field 'secondBar'");
    }
}
