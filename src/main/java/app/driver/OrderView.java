/*
 * Hooks an order presenter implements for starting, refreshing and push messages.
 */
package app.driver;

public interface OrderView {

    void onPushReceived(String message);
    void onRefresh();
    void onStart();
}
