package app.callbacks;

import cj.b_2;

/**
 * Passes each exception received in b unchanged to the wrapped function.
 */
public final class FailureListener implements r6.d_2 {

  public final b_2 function;

  public FailureListener(b_2 function) {
    this.function = function;
  }

  @Override
  public final void b(Exception exc) {
    b_2 function = this.function;
    function.invoke(exc);
  }
}
