package history;

/**
 * Host of an order-history list: the screen that created the list adapter. A click on an order row
 * opens that order's detail screen from the host.
 */
public interface OrderHistoryListener {
}
