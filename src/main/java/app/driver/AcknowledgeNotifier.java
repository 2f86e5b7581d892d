/*
 * Contract for posting a notification that asks the driver to acknowledge an order.
 */
package app.driver;

import android.content.Context;

import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;

public interface AcknowledgeNotifier {
    void showAcknowledgeNotification(Context context, AcknowledgeData acknowledgeData, String title, String message);
}
