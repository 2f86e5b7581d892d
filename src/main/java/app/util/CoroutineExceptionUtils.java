/*
 * Supplies Gson with fresh ArrayList instances and a counter-based default value, and routes
 * uncaught coroutine exceptions to the handler in the coroutine context, falling back to the
 * global handler in UncaughtExceptions. handleUncaughtException is the main path: it tries the
 * context's CoroutineExceptionHandler first, and it reaches the global handler only when none is
 * installed or when that handler itself throws. The singletons and the attribute array are built
 * once in the static block.
 */
package app.util;

import com.facebook.stetho.R;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import app.coroutines.UncaughtExceptions;
import app.data.AnimatorHelper;
import app.factory.ValueFactory;
import app.handlers.ExceptionHandlerImpl;
import app.interop.TypeTokens;

import java.util.ArrayList;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineExceptionUtils implements ObjectConstructor<Object>, ValueFactory
{
    public static final CoroutineExceptionUtils INSTANCE;
    public static final ExceptionHandlerImpl exceptionHandlerInstance;
    public static final int[] attrsDashedLine;
    public static int counter = 0;

    public CoroutineExceptionUtils(final DefaultConstructorMarker marker) {
    }

    public CoroutineExceptionUtils() {
    }
    
    @Override
    public Object construct() {
        // Each call returns a new empty list, so objects built through Gson never share a
        // collection.
        return new ArrayList<>();
    }
    
    @Override
    public Object createDefaultValue() {
        TypeToken<Long> token = TypeTokens.longToken;
        // The long counter is narrowed to int, which keeps only its low 32 bits once it passes
        // Integer.MAX_VALUE.
        return (int) AnimatorHelper.INSTANCE.getMetrics().incrementAndGetCounter();
    }
    
    public static final void handleUncaughtException(final CoroutineContext context, Throwable exception) {
        try {
            final CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        }
        catch (Throwable handlerException) {
            // If the handler rethrew the same exception, it is passed on unchanged. Otherwise the
            // handler's failure becomes the cause of a new RuntimeException and the original is
            // attached as suppressed, so neither exception is lost.
            if (exception != handlerException) {
                final RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            UncaughtExceptions.handleCoroutineException(context, exception);
            return;
        }
        UncaughtExceptions.handleCoroutineException(context, exception);
    }
    
    static {
        INSTANCE = new CoroutineExceptionUtils();
        exceptionHandlerInstance = new ExceptionHandlerImpl();
        attrsDashedLine = new int[] { R.attr.color, com.braratro.ondemandonduty.R.attr.dashGap,
                com.braratro.ondemandonduty.R.attr.dashLength, com.braratro.ondemandonduty.R.attr.dashThickness,
                com.braratro.ondemandonduty.R.attr.orientation };
    }
}
