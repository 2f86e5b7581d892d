/*
 * Handles a tap on a stop's phone button. It first reports the call through the adapter's host,
 * which must be an OrderDetailActivity or the cast throws ClassCastException. It then opens the
 * dialer prefilled with the stop's number, or shows a short toast when the number is empty.
 */
package com.braratro.ondemandonduty.ui.orderdetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.Point;

public final class CallClickListener implements View.OnClickListener {
    public final OrderDetailAdapter adapter;
    public final Point point;
    public final OrderDetailAdapter.OrderViewHolder holder;

    public CallClickListener(
            final OrderDetailAdapter adapter,
            final Point point,
            final OrderDetailAdapter.OrderViewHolder holder) {
        this.adapter = adapter;
        this.point = point;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        ((OrderDetailActivity) this.adapter.host).reportCallEvent(this.point);

        // The event is reported before this check, so a tap is reported even when there is no
        // number to dial.
        if (!this.point.getPhoneNumber().isEmpty()) {
            try {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still places the call.
                final Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + this.point.getPhoneNumber()));
                // The button's context starts the activity. Any exception here, such as no app
                // handling dial intents, is dropped by the empty catch.
                this.holder.phoneButton.getContext().startActivity(callIntent);
            } catch (final Exception e) {
                // Opening the dialer is best-effort.
            }
        } else {
            Toast.makeText(
                    this.holder.phoneButton.getContext(),
                    R.string.no_phone,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
