package app.handlers;

import app.coroutines.UncaughtExceptions;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** A coroutine exception handler that hands what it gets to the thread's uncaught-exception handler. */
public final class ExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionHandlerImpl() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        UncaughtExceptions.handleCoroutineException(context, exception);
    }
}
