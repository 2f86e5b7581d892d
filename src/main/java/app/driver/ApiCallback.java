/*
 * SyncApi callback built with a DriverOrdersPresenter; onSuccess reads the result as a String, so
 * a non-String result throws ClassCastException.
 */
package app.driver;

import com.braratro.ondemandonduty.model.ErrorData;

public class ApiCallback implements SyncApi.ApiCallback {

    public ApiCallback(DriverOrdersPresenter driverOrdersPresenter) {
    }

    @Override
    public void onSuccess(Object res) {
        String result = (String) res;

    }

    @Override
    public void onError(ErrorData error) {
    }
}
