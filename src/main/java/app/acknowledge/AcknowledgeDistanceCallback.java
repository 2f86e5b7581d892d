/*
 * Fills an acknowledgement dialog's time and distance text views when a distance lookup succeeds,
 * and only logs the exception message when it fails. onResult casts its argument to
 * AcknowledgeDirectionData, so any other result type throws ClassCastException.
 */
package app.acknowledge;

import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeDirectionData;
import com.braratro.ondemandonduty.service.notification.AcknowledgeDialog;

import app.driver.ResultCallback;
import timber.log.Timber;

public class AcknowledgeDistanceCallback implements ResultCallback {
    public final AcknowledgeDialog dialog;

    public AcknowledgeDistanceCallback(AcknowledgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Exception exception) {
        // The dialog is left untouched on error, so its text views keep what they showed before.
        Timber.i("ACK GET DISTANCE DETAILS FAILED" + exception.getMessage());
    }

    @Override
    public void onResult(Object object) {
        AcknowledgeDirectionData directionData = (AcknowledgeDirectionData) object;
        Timber.i("ACK GET DISTANCE DETAILS SUCCESS");
        dialog.timeTextView.setText(directionData.getTime());
        dialog.distanceTextView.setText(directionData.getDistance());
    }
}
