package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/** Last resort for a coroutine exception that no handler in its context took: the thread's uncaught-exception handler. */
public final class UncaughtExceptions {
    private UncaughtExceptions() {
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
