/*
 * Logs an RxJava error through Timber with the prefix "ORDER LIST API" followed by the error's
 * localized message.
 */
package app.data;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class OrderListErrorLogger implements Consumer {
    public final Object orderList;

    public OrderListErrorLogger(Object orderList) {
        this.orderList = orderList;
    }

    @Override
    public final void accept(Object value) {
        // The consumer expects a Throwable; any other value fails this cast.
        Throwable e = (Throwable) value;
        String message = "ORDER LIST API " + e.getLocalizedMessage();
        Timber.e(message, new Object[0]);
    }
}
