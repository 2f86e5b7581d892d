/*
 * Adapts a Kotlin one-argument function into a task failure listener, passing each exception to it
 * and discarding the result.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class FailureListener implements OnFailureListener {

  public final Function1 function;

  public FailureListener(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onFailure(Exception exc) {
    Function1 function = this.function;
    function.invoke(exc);
  }
}
