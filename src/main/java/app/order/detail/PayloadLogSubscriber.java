/*
 * Logs the outcome of one payload request: the HTTP status code on success, or the error message
 * on failure.
 */
package app.order.detail;

import android.util.Log;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class PayloadLogSubscriber extends DisposableSingleObserver {

    public PayloadLogSubscriber(OrderDetailViewModel viewModel) {
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to a retrofit Response, so the source must emit one.
        Response responseBody = (Response) result;
        Log.i("call event payload", "payload response:" + responseBody.code());
    }

    @Override
    public void onError(Throwable e) {
        Log.i("call event payload", "payload error:" + e.getLocalizedMessage());
    }
}
