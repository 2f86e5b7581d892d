/*
 * Handles the reply to a payment request for one notification: a PaymentResponse whose getSuccess
 * is true makes the handler's repository load data for the notification's order id.
 */
package app.driver;

import io.reactivex.observers.DisposableSingleObserver;

import com.braratro.ondemandonduty.db.entity.payment.Notifications;
import com.braratro.ondemandonduty.model.ezetap.PaymentResponse;

public class PaymentCallback extends DisposableSingleObserver {

    public final PaymentNotificationHandler presenter;
    public final Notifications notifications;

    public PaymentCallback(
            PaymentNotificationHandler paymentNotificationHandler,
            Notifications notifications) {
        this.presenter = paymentNotificationHandler;
        this.notifications = notifications;
    }

    @Override
    public void onSuccess(final java.lang.Object o) {
        PaymentResponse response = (PaymentResponse) o;
        // The result must be a PaymentResponse; an unsuccessful reply or any error leaves the
        // repository untouched.
        if (response.getSuccess()) {
            presenter.repository.loadByOrderId(notifications.getOrderId());
        }
    }

    @Override
    public void onError(final java.lang.Throwable throwable) {
    }
}
