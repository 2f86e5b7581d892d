/*
 * Declares the acknowledgement contract for a driver job request: fetching the asked job, a token
 * and directions, confirming acceptance or rejection, and sending a status. Fetch and confirm
 * results arrive asynchronously through ResultCallback.
 */
package app.driver;

import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeConfirmationData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeDirectionData;

public interface AcknowledgeService {
   void fetchAskJob(String orderId, ResultCallback<AcknowledgeData> callback);

   void sendAcknowledgeStatus(String orderId);

   void fetchAcknowledgeToken(ResultCallback<String> callback);

   void fetchDirections(AcknowledgeData data, ResultCallback<AcknowledgeDirectionData> callback);

   void confirmAcknowledgement(String action, String requestId, boolean isAccepted, ResultCallback<AcknowledgeConfirmationData> callback);

   void refresh();

   void start();

   void stop();


}
