/*
 * Creates a new PaymentNotificationHandler on every get(), taking its DAO from the injected
 * provider at call time; the raw Provider type makes get() return Object, so callers cast.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.PaymentNotificationDao;

import javax.inject.Provider;

public final class PaymentNotificationHandlerFactory implements Provider {
    public final Provider<PaymentNotificationDao> paymentNotificationDaoProvider;

    public PaymentNotificationHandlerFactory(final Provider<PaymentNotificationDao> paymentNotificationDaoProvider) {
        this.paymentNotificationDaoProvider = paymentNotificationDaoProvider;
    }

    @Override
    public Object get() {
        return new PaymentNotificationHandler(this.paymentNotificationDaoProvider.get());
    }
}
