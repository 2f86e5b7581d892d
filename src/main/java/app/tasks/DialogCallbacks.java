/*
 * Shares one owner object across three callbacks, each casting it to a different type. A
 * swipe-button activation accepts an acknowledgement dialog, an error consumer logs for the
 * driver-orders presenter, and a function hands a transaction delegate to RoomHelper.withDatabase.
 */
package app.tasks;

import android.view.View;

import com.braratro.ondemandonduty.service.notification.AcknowledgeDialog;

import java.util.Objects;

import app.driver.DriverOrdersPresenter;
import sqlite.TransactionDelegate;
import timber.log.Timber;
import com.ebanx.swipebtn.OnActiveListener;

public final class DialogCallbacks implements OnActiveListener, io.reactivex.functions.Consumer {
    public final Object owner;

    public DialogCallbacks(Object owner) {
        this.owner = owner;
    }

    public void onActive() {
        AcknowledgeDialog acknowledgeDialog = (AcknowledgeDialog)this.owner;
        Objects.requireNonNull(acknowledgeDialog);
        Timber.i("ACK ACCEPT CLICK", new Object[0]);
        acknowledgeDialog.animationView.pauseAnimation();
        // Clearing every pending callback first leaves only the timeout posted next, after 1000
        // ms, in the queue. Reversing the two calls would cancel that timeout.
        acknowledgeDialog.handler.removeCallbacksAndMessages(null);
        acknowledgeDialog.handler.postDelayed(acknowledgeDialog.timeoutRunnable, 1000);
        acknowledgeDialog.closeImageView.setVisibility(View.GONE);
        acknowledgeDialog.respond("1");
    }

    @Override
    public void accept(Object object) {
        DriverOrdersPresenter driverOrdersPresenter = (DriverOrdersPresenter)this.owner;
        Throwable th = (Throwable)object;
        Objects.requireNonNull(driverOrdersPresenter);
        Timber.e(th);
    }

    public Object apply(Object object) {
        RoomHelper roomHelper = (RoomHelper)this.owner;
        return RoomHelper.withDatabase(roomHelper, (TransactionDelegate)object);
    }
}
