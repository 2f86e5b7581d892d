/*
 * Looks up the dialog fragment's recycler view, progress bar and empty view by id in the inflated
 * source and assigns them to its public fields. findRequiredView fails if an id is missing, and
 * castView fails if the view has another type; each names the field in its message.
 */
package com.braratro.ondemandonduty.ui.orderhistory;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class OrderHistoryDialogFragment_ViewBinding implements Unbinder {
    public OrderHistoryDialogFragment_ViewBinding(OrderHistoryDialogFragment target, View source) {
        target.orderRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'orderRecyclerView'"), R.id.recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.emptyView = Utils.castView(Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    /**
     * Clears nothing, so the fields keep their views after unbinding.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
