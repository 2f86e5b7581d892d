/*
 * Builds a popup menu anchored on the stop's more button and shows it. The menu lists only the
 * categories the holder counts as non-empty: items, files and notes, each labelled with its count.
 * Ids 1, 2 and 3 identify these entries to PointMenuItemListener, which gets the adapter and the
 * point and handles the choice.
 */
package com.braratro.ondemandonduty.ui.orderdetail;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.Point;

import app.order.detail.PointMenuItemListener;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final OrderDetailAdapter adapter;
    public final OrderDetailAdapter.OrderViewHolder holder;
    public final Point point;

    public MoreMenuClickListener(
            final OrderDetailAdapter adapter,
            final OrderDetailAdapter.OrderViewHolder holder,
            final Point point) {
        this.adapter = adapter;
        this.holder = holder;
        this.point = point;
    }

    @Override
    public void onClick(final View view) {
        final PopupMenu popup = new PopupMenu(
                this.holder.moreButton.getContext(),
                this.holder.moreButton
        );

        // A count of zero or less leaves its entry out. For example, packageCount 3 adds the items
        // string, a space and 3, with id 1 and order 1. When all three counts are zero, the menu
        // has no entries.
        if (this.holder.packageCount > 0) {
            popup.getMenu().add(
                    0,
                    1,
                    1,
                    this.holder.moreButton.getContext().getString(R.string.items) + " " + this.holder.packageCount
            );
        }

        if (this.holder.fileProofCount > 0) {
            popup.getMenu().add(
                    0,
                    2,
                    2,
                    this.holder.moreButton.getContext().getString(R.string.files) + " " + this.holder.fileProofCount
            );
        }

        if (this.holder.noteProofCount > 0) {
            popup.getMenu().add(
                    0,
                    3,
                    3,
                    this.holder.moreButton.getContext().getString(R.string.notes) + " " + this.holder.noteProofCount
            );
        }

        popup.show();

        // The listener is set after show(), but menu taps are dispatched later on the same UI
        // thread, so it is already in place when they arrive.
        popup.setOnMenuItemClickListener(
                new PointMenuItemListener(this.adapter, this.point)
        );
    }
}
