/*
 * Runs one of three actions chosen by kind: starting a scheduled task's stream, reporting a
 * successful transaction to a Room query callback, or closing a scanner after inactivity.
 */
package app.tasks;

import android.util.Log;

import java.util.Collections;
import java.util.Objects;

import app.sync2.ScheduledTask;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind selects which target type this runnable acts on
        switch (this.kind) {
            case 1:
                ((ScheduledTask)this.target).stream.start();
                return;
            case 0:
                ((DatabaseWrapper)this.target).transactionHelper.onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            // Any kind other than 0 or 1 reaches this branch, so a target of another type fails
            // here with ClassCastException.
            default:
                com.journeyapps.barcodescanner.b_2 scanner = (com.journeyapps.barcodescanner.b_2)this.target;
                int n = com.journeyapps.barcodescanner.b_2.o;
                Objects.requireNonNull(scanner);
                Log.d("b", "Finishing due to inactivity");
                scanner.a.finish();
        }
    }
}
