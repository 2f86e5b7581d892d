package driverstatus;

/**
 * The order list screen as the screens it opens see it: the notification dialog asks it to
 * recount the unseen notifications when it closes.
 */
public interface OrderListView {

    void updateNotificationCount();
}
