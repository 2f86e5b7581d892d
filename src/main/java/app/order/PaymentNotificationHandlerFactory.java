package app.order;

import com.braratro.ondemandonduty.db.dao.PaymentNotificationDao;

import pi.a_2;

public final class PaymentNotificationHandlerFactory implements a_2 {
    public final a_2<PaymentNotificationDao> paymentNotificationDaoProvider;

    public PaymentNotificationHandlerFactory(final a_2<PaymentNotificationDao> paymentNotificationDaoProvider) {
        this.paymentNotificationDaoProvider = paymentNotificationDaoProvider;
    }

    /**
     * Each call builds a new handler around whatever paymentNotificationDaoProvider.get() returns
     * at that moment.
     */
    @Override
    public Object get() {
        return new PaymentNotificationHandler(this.paymentNotificationDaoProvider.get());
    }
}
