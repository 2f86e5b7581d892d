/*
 * Handles the response to assigning a scanned card-payment device to an order. Both outcomes first
 * log the request params under the order's external id, along with a JSON form of either the
 * response or the error's stack trace. A response with status code 200 then saves the device id in
 * settings and marks the order's CREDIT CARD device status in the order DAO. Every outcome ends by
 * publishing a code on deviceStatus.
 */
package app.handlers;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ezetap.AssignDeviceResponse;

import java.util.Map;

import app.order.OrderRepository;
import io.reactivex.observers.DisposableSingleObserver;
import com.google.gson.Gson;

@Instrumented
public class DeviceAssignCallback extends DisposableSingleObserver {

    public final ScanViewModel viewModel;
    public final OrderDetailResponse order;
    public final Map params;
    public final String deviceId;

    public DeviceAssignCallback(ScanViewModel viewModel, final OrderDetailResponse order, Map params, String deviceId) {
        this.viewModel = viewModel;
        this.order = order;
        this.params = params;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(Object data) {
        AssignDeviceResponse response = (AssignDeviceResponse) data;
        final String jsonData = GsonInstrumentation.toJson(new Gson(), response);
        this.viewModel.logRequestWithParams("ScannedDeviceId", 1, order.getExternalId(), params, jsonData);
        // The status code is read from the response body, so a response that arrives can still be
        // a refusal that stores nothing.
        if(response.getStatusCode() == 200) {
            OrderRepository orderRepository = this.viewModel.orderRepository;
            String externalId = order.getExternalId();
            orderRepository.settingsHelper.setCardPaymentDeviceId(deviceId);
            orderRepository.orderDao.updateDeviceIdStatus("CREDIT CARD", true, externalId);
        }
        // "4" closes the scan screen once the device is saved; a refused device gets "5", the
        // error toast, and can be scanned again.
        this.viewModel.deviceStatus.setValue(response.getStatusCode() == 200 ? "4" : "5");
    }

    @Override
    public void onError(Throwable throwable) {
        // The stack trace array is serialized in place of a response body, so the log entry keeps
        // the same shape as on success.
        final String jsonData = GsonInstrumentation.toJson(new Gson(), throwable.getStackTrace());
        this.viewModel.logRequestWithParams("ScannedDeviceId", 1, order.getExternalId(), params, jsonData);
        // A failed assignment stores nothing: "5" keeps the scan screen open with the error toast
        this.viewModel.deviceStatus.setValue("5");
    }
}
