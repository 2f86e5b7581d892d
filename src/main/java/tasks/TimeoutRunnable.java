package tasks;

import com.braratro.ondemandonduty.service.notification.AcknowledgeDialog;

/**
 * Answers the acknowledgement dialog with the given state when it runs; AcknowledgeDialog builds
 * it with state 2, the timeout answer.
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
        dialog.respond(String.valueOf(state));
    }
}
