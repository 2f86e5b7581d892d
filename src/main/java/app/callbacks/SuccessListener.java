/*
 * Adapts a Kotlin one-argument function into a task success listener, passing each result to it
 * and discarding the return.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessListener implements OnSuccessListener {

  public final Function1 function;

  public SuccessListener(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onSuccess(Object obj) {
    Function1 function = this.function;
    function.invoke(obj);
  }
}
