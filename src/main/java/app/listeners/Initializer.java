package app.listeners;

/**
 * The action a confirmation dialog runs when its single button is pressed (see
 * app.ui.ActionClickListener kind 1 and PaymentFragment.showConfirmationDialog).
 */
public interface Initializer {
    void initialize();
}
