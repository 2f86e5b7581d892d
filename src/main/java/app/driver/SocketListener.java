/*
 * Callback that is handed each SocketNotification delivered to it.
 */
package app.driver;

import com.braratro.ondemandonduty.model.SocketNotification;

public interface SocketListener {

    void onSocketNotification(SocketNotification notification);

}
