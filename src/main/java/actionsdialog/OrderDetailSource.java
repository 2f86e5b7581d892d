package actionsdialog;

/**
 * Host of the order actions dialog: the order detail screen that holds the order the actions
 * (notes, chat, SMS, navigation, extras) apply to.
 */
public interface OrderDetailSource {
}
