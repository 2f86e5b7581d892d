/*
 * Handles the reply to a payment request for one notification: a MposPaymentResponse with return
 * code 0 makes the handler's repository load data for the notification's order id.
 */
package app.driver;

import io.reactivex.observers.DisposableSingleObserver;

import com.braratro.ondemandonduty.db.entity.payment.Notifications;
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse;

public class MposPaymentCallback extends DisposableSingleObserver {

    public final PaymentNotificationHandler presenter;
    public final Notifications notifications;

    public MposPaymentCallback(
            PaymentNotificationHandler paymentNotificationHandler,
            Notifications notifications) {
        this.presenter = paymentNotificationHandler;
        this.notifications = notifications;
    }

    @Override
    public void onSuccess(final java.lang.Object o) {
        MposPaymentResponse response = (MposPaymentResponse) o;
        // The result must be a MposPaymentResponse; any other return code and any error leave the
        // repository untouched.
        if (response.getReturnCode() == 0) {
            presenter.repository.loadByOrderId(notifications.getOrderId());
        }
    }

    @Override
    public void onError(final java.lang.Throwable throwable) {
    }
}
