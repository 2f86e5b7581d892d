package app.callbacks;

/**
 * The answer of a confirmation dialog: the yes button confirms, the no button cancels, and a
 * dismissal without an answer (back, outside touch) is reported apart.
 */
public interface ConfirmAction {

  void onConfirm();

  void onCancel();

  void onDismiss();
}
