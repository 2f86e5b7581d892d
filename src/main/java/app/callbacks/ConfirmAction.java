package app.callbacks;

/**
 * Outcome of a confirmation dialog: the positive button, the negative button, or a dismissal by
 * back or an outside touch.
 */
public interface ConfirmAction {

    void onPositive();

    void onNegative();

    void onDismiss();
}
