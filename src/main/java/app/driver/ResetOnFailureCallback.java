/*
 * Clears a shared busy flag when a Play services task fails, so the flag no longer reports work in
 * progress.
 */
package app.driver;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetOnFailureCallback implements OnFailureListener {
    public final AtomicBoolean busyFlag;

    public ResetOnFailureCallback(AtomicBoolean busyFlag) {
        this.busyFlag = busyFlag;
    }

    @Override
    public final void onFailure(Exception e) {
        this.busyFlag.set(false);
    }
}
