package tasks;

import com.braratro.ondemandonduty.service.notification.AcknowledgeDialog;

/**
 * Closes the acknowledgement dialog a second after the driver accepted (DialogCallbacks posts it),
 * also when the answer has not come back yet or no alert player existed. The answer itself went out
 * with the accept; a timeout without an answer is the dialog's countdown, which reports "2".
 * AcknowledgeDialog builds it with 2, kept as state.
 */
public final class TimeoutRunnable implements Runnable {
    public final AcknowledgeDialog dialog;
    public final int state;

    public TimeoutRunnable(AcknowledgeDialog dialog, int state) {
        this.dialog = dialog;
        this.state = state;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
