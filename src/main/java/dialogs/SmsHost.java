package dialogs;

/**
 * Host of the SMS template list: the screen that created the SMS adapter. A click on a template
 * sends its message through the host.
 */
public interface SmsHost {
}
