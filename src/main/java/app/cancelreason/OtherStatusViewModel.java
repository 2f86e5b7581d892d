/*
 * Turns CheckStatusList entries into list rows, looks up one of two reason lists by status code,
 * and posts an extra status for an order to the server. Results are not returned; each is pushed
 * into a LiveData field, so callers read checkStatusItems, selectedCancelReason and updateResult.
 * The repository, config and configStore fields it uses are inherited from LogoutViewModel.
 */
package app.cancelreason;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.cancelreasons.SelectedCancelReason;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.model.CheckStatusListItem;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiServices;
import app.common.DateUtils;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.ui.LogoutViewModel;
import com.google.gson.Gson;

@Instrumented
public class OtherStatusViewModel extends LogoutViewModel {

    /**
     * Rows built by loadCheckStatusItems, one per input status, in input order.
     */
    public MutableLiveData<List<ListItem>> checkStatusItems;
    /**
     * Outcome of updateStatus: "1" after success, "0" after error.
     */
    public MutableLiveData<String> updateResult;
    /**
     * Latest result of selectCancelReason, including an unfilled result for unsupported codes.
     */
    public MutableLiveData<SelectedCancelReason> selectedCancelReason;

    public OtherStatusViewModel(ApiServices apiServices, DriverStateSource driverStateSource, DriverRepository driverRepository, SocketManager socketManager, SyncApi syncApi, PreferenceStore preferenceStore, OrderRepository orderRepository, DriverNotificationRepository driverNotificationRepository) {
        super(apiServices, driverStateSource, driverRepository, syncApi, preferenceStore, driverNotificationRepository, orderRepository);
        this.checkStatusItems = new MutableLiveData<>();
        this.updateResult = new MutableLiveData<>();
        // created and never stored
        new MutableLiveData<>();
        this.selectedCancelReason = new MutableLiveData<>();
    }

    /**
     * Only codes 7 and 15 fill the result. Code 7 reads the "cancel_reason" list and code 15 reads
     * the "del_at_reason" list for the given client reason, and the type is set to the same code.
     * Any other code still publishes a SelectedCancelReason with neither list nor type set.
     */
    public void selectCancelReason(int statusCode, String clientReason) {
        SelectedCancelReason selectedCancelReason = new SelectedCancelReason();
        Log.i("delivery state", "cancelReasons status" + statusCode + ",client id" + clientReason);
        switch (statusCode) {
            case 7:
                selectedCancelReason.setCancelReasonList(repository.getCancelReasons("cancel_reason", clientReason));
                selectedCancelReason.setType(7);
                break;
            case 15:
                selectedCancelReason.setCancelReasonList(repository.getCancelReasons("del_at_reason", clientReason));
                selectedCancelReason.setType(15);
                break;
        }
        Log.i("delivery state", "cancelReasons status" + GsonInstrumentation.toJson(new Gson(), selectedCancelReason));
        this.selectedCancelReason.setValue(selectedCancelReason);
    }

    /**
     * An empty input publishes an empty list. A null input throws before anything is published,
     * because the for-each dereferences it.
     */
    public void loadCheckStatusItems(List<CheckStatusList> checkStatusList) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (CheckStatusList checkStatus : checkStatusList) {
            CheckStatusListItem checkStatusListItem = new CheckStatusListItem();
            checkStatusListItem.setCheckStatusList(checkStatus);
            items.add(checkStatusListItem);
        }
        checkStatusItems.setValue(items);
    }

    /**
     * Builds a setExtraStatus request and sends it with configStore.postEndSignature, keyed by
     * order id; the result comes back only through updateResult.
     */
    public void updateStatus(String orderId, String poiId, CheckStatusList checkStatusList, CancelReason cancelReason) {
        Log.i("delivery state", "checkStatusList" + GsonInstrumentation.toJson(new Gson(), checkStatusList));
        // fetchConfig runs before the map is built and before config.getProxyUrl() is read for the
        // post.
        fetchConfig();
        HashMap<String, String> requestHashMap = new HashMap<>();
        requestHashMap.put("action", "setExtraStatus");
        requestHashMap.put("order", orderId);
        requestHashMap.put("status", checkStatusList.getCheckStatusId());
        requestHashMap.put("poi", poiId);
        requestHashMap.put("time", DateUtils.getCurrentTime());
        // info is sent only when a reason object is given; ConfirmStatusClickListener always
        // passes one.
        if (cancelReason != null) {
            requestHashMap.put("info", cancelReason.getName());
        }
        putDriverInfo(requestHashMap);
        // Because this is put after putDriverInfo, this "0" replaces any offline value that call
        // may have added.
        requestHashMap.put("offline", "0");
        Log.i("delivery state", "requestHashMap" + GsonInstrumentation.toJson(new Gson(), requestHashMap));
        configStore.postEndSignature(orderId, config.getProxyUrl(), requestHashMap, new SyncApi.ApiCallback<String>() {
            @Override
            public void onError(ErrorData errorData) {
                // These callbacks use setValue rather than postValue, so they must run on the main
                // thread.
                updateResult.setValue("0");
            }

            @Override
            public void onSuccess(String modelDetails) {
                updateResult.setValue("1");
            }
        });
    }
}
