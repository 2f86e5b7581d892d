/*
 * Runs one of three deferred actions chosen by kind, casting the shared target to the type that
 * kind expects. The actions are a backend-response timeout that marks the connection offline, a
 * Room query-callback notice that a deferred transaction began, or a scroll on a chat dialog.
 */
package app.tasks;

import com.braratro.ondemandonduty.ui.proof.chatcustomer.ChatDialogFragment;

import remote.TimeoutTimer;

import java.util.Collections;
import java.util.Locale;

import com.google.common.base.Preconditions;
import connection.ConnectionState;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // State is read before the timer reference is cleared. If the state is no longer
                // UNKNOWN, checkState throws IllegalStateException and the warning and the OFFLINE
                // transition are skipped, though the timer is already null.
                ConnectionState cs = ((TimeoutTimer)this.target).state;
                ((TimeoutTimer)this.target).timer = null;
                Preconditions.checkState(cs == ConnectionState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                ((TimeoutTimer)this.target).warn(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10));
                ((TimeoutTimer)this.target).setState(ConnectionState.OFFLINE);
                return;
            }
            case 0: {
                ((DatabaseWrapper)this.target).transactionHelper.onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                return;
            }
            default: {
                ((ChatDialogFragment)this.target).scrollView.fullScroll(130);
            }
        }

    }
}
