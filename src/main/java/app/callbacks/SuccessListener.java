package app.callbacks;

import cj.b_2;

/**
 * Passes each object received in f unchanged to the wrapped function.
 */
public final class SuccessListener implements r6.e_2 {

  public final b_2 function;

  public SuccessListener(b_2 function) {
    this.function = function;
  }

  @Override
  public final void f(Object obj) {
    b_2 function = this.function;
    function.invoke(obj);
  }
}
