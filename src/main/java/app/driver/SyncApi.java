/*
 * Sets out the driver's server calls and the hooks that control offline sync. Each post and fetch
 * method takes an action name, an imsi value and a string parameter map, and reports back through
 * ApiCallback instead of returning a value. Upload-style calls deliver a String, and the order and
 * route queries deliver an OrderStatusResponse.
 */
package app.driver;

import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;

import java.util.Map;

public interface SyncApi {

    /**
     * T matches the call: String for the post methods and OrderStatusResponse for the fetch
     * methods; failures arrive as ErrorData rather than as a Throwable.
     */
    interface ApiCallback<T> {
        void onSuccess(T t);
        void onError(ErrorData error);
    }

    void postPointProof(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postCustomerSign(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postPicture(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postSignature(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postNote(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postEndSignature(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postOfflineItem(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void fetchOrderList(String action, String imsi, Map<String, String> paramMap, ApiCallback<OrderStatusResponse> apiCallback);

    void fetchOrderSummary(String action, String imsi, Map<String, String> paramMap, ApiCallback<OrderStatusResponse> apiCallback);

    void fetchOrderDetails(String action, String imsi, Map<String, String> paramMap, ApiCallback<OrderStatusResponse> apiCallback);

    void fetchOrderJob(String action, String imsi, Map<String, String> paramMap, ApiCallback<OrderStatusResponse> apiCallback);

    void postPointProofUpdate(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void postRoutePoint(String action, String imsi, Map<String, String> paramMap, ApiCallback<String> apiCallback);

    void fetchOrderStatus(String action, String imsi, Map<String, String> paramMap, ApiCallback<OrderStatusResponse> apiCallback);

    void fetchRouteStatus(String action, String imsi, Map<String, String> paramMap, ApiCallback<OrderStatusResponse> apiCallback);

    /**
     * Unlike the other calls, postForm takes no imsi argument, so any identity has to travel
     * inside the map.
     */
    void postForm(String str, Map<String, String> map, ApiCallback<String> apiCallback);

    /**
     * start and notifySyncFinished have no parameters or result, so their effect is set entirely
     * by the implementation.
     */
    void start();
    void notifySyncFinished();

    /**
     * Returns a boolean rather than an item, so callers get only a yes or no answer.
     */
    boolean getOfflineItem();

}
