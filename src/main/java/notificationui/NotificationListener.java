package notificationui;

/**
 * Host of the driver notification list: the screen that created the DriverNotificationAdapter.
 * Row clicks and swipes reach it through the adapter's listener field.
 */
public interface NotificationListener {
}
