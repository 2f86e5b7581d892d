/*
 * Receives the result of the changeDriverStatus request that DriverStatusViewModel sends, and
 * holds that view model and the parameter map it posted. Both outcomes first log the map together
 * with the answer or throwable serialized by Gson. Success then sets state 1, flags the order view
 * as at the store and asks the socket service to refresh. Failure goes to handleError and sets
 * state 0.
 */
package app.driver2;

import io.reactivex.observers.DisposableSingleObserver;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

@Instrumented
public class DriverStatusCallback extends DisposableSingleObserver {

    public final DriverStatusViewModel driverStatusViewModel;
    public final Map requestParams;


    public DriverStatusCallback(DriverStatusViewModel driverStateViewModel, Map requestParams) {
        this.driverStatusViewModel = driverStateViewModel;
        this.requestParams = requestParams;
    }

    @Override
    public void onSuccess(Object o) {
        // The emitted value must be a String, or this cast throws ClassCastException.
        String response = (String) o;
        driverStatusViewModel.logRequestWithParams("changeDriverStatus", 2, "", requestParams, GsonInstrumentation.toJson(new Gson(), response));
        driverStatusViewModel.driverStateLiveData.setValue(1);
        driverStatusViewModel.orderView.setAtStore(true);
        driverStatusViewModel.refreshServices();
    }


    @Override
    public void onError(Throwable e) {
        driverStatusViewModel.logRequestWithParams("changeDriverStatus", 2, "", requestParams, GsonInstrumentation.toJson(new Gson(), e));

        driverStatusViewModel.handleError(e);
        driverStatusViewModel.driverStateLiveData.setValue(0);
    }
}
