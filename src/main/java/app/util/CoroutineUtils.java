/*
 * Groups small coroutine and formatting helpers: a Gson constructor that yields insertion-ordered
 * sets, a default-value factory backed by the registry's dispatcher, a NaN-aware double
 * comparison, continuation interception, resuming a continuation from a completion state, and
 * C-style escaping of byte sequences. The methods are independent and share no mutable state. The
 * static symbols and dispatcher are created once, when the class loads.
 */
package app.util;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import app.core.Symbol;
import app.coroutines.CompletionState;
import app.coroutines.ThreadContextState;
import app.coroutines.ThreadContextUtils;
import app.coroutines.internal.DispatchedContinuation;
import app.coroutines.internal.ResultUtils;
import app.coroutines.internal.ThreadContext;
import app.data.Bytes;
import app.data.Dispatcher;
import app.data.Registry;
import app.factory.ValueFactory;
import app.interop.TypeTokens;

import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class CoroutineUtils implements ObjectConstructor<Object>, ValueFactory
{
    public static final CoroutineUtils INSTANCE = new CoroutineUtils();
    public static final Dispatcher unconfinedDispatcher = new Dispatcher();
    public static final Symbol removedTaskMarker = new Symbol("REMOVED_TASK", 1);
    public static final Symbol closedEmptyMarker = new Symbol("CLOSED_EMPTY", 1);

    public CoroutineUtils(final DefaultConstructorMarker marker) {
    }

    public CoroutineUtils() {
    }
    
    @Override
    public Object construct() {
        // A new LinkedHashSet per call keeps element insertion order and never shares state
        // between built objects.
        return new LinkedHashSet<>();
    }
    
    @Override
    public Object createDefaultValue() {
        TypeToken<Long> token = TypeTokens.longToken;
        return Registry.DEFAULT.dispatcher.get().value();
    }
    
    public static final int compareDoubles(final double x, final double y) {
        if (x < y) {
            return -1;
        }
        if (x > y) {
            return 1;
        }
        if (x == y) {
            return 0;
        }
        // Reaching here means at least one side is NaN. A NaN x against a number y gives -1, a
        // number x against a NaN y gives 1, and two NaNs give 0. Note that 0.0 and -0.0 have
        // already returned 0 through the equality check above.
        if (!Double.isNaN(y)) {
            return -1;
        }
        if (!Double.isNaN(x)) {
            return 1;
        }
        return 0;
    }
    
    public static final Continuation intercepted(final Continuation continuation) {
        // Only ContinuationImpl instances are intercepted; any other continuation is returned as
        // it is.
        final ContinuationImpl continuationImpl = (continuation instanceof ContinuationImpl) ? ((ContinuationImpl) continuation) : null;
        return (continuationImpl != null) ? continuationImpl.intercepted() : continuation;
    }
    
    public static final boolean isCompletedState(final int mode) {
        return mode == 1 || mode == 2;
    }
    
    public static final void resumeWithResult(final CompletionState completionState, final Continuation continuation, final boolean isUndispatched) {
        final Object state = completionState.getState();
        final Throwable exceptionOrNull = completionState.getExceptionOrNull(state);
        // An exceptional state becomes a failure result and any other state is unwrapped to its
        // value, so resumeWith always receives a result object.
        final Object result = (exceptionOrNull != null) ? ResultUtils.failure(exceptionOrNull) : completionState.getValue(state);
        if (isUndispatched) {
            // The undispatched path requires a DispatchedContinuation; any other type throws
            // ClassCastException here.
            final DispatchedContinuation dispatchedContinuation = (DispatchedContinuation)continuation;
            final Continuation innerContinuation = dispatchedContinuation.continuation;
            final Object countOrElement = dispatchedContinuation.countOrElement;
            final CoroutineContext context = innerContinuation.getContext();
            final Object updateContext = ThreadContext.updateContext(context, countOrElement);
            ThreadContextState updateThreadContext;
            // When updateContext returns UNDEFINED, no thread-context state is kept, so the
            // finally block below restores unconditionally.
            if (updateContext != ThreadContext.UNDEFINED) {
                updateThreadContext = ThreadContextUtils.updateThreadContext(innerContinuation, context, updateContext);
            }
            else {
                updateThreadContext = null;
            }
            try {
                dispatchedContinuation.continuation.resumeWith(result);
            }
            finally {
                // The thread context is restored after the resume even if the resume throws. The
                // only exception is when a ThreadContextState exists and reports that it is no
                // longer undispatched.
                if (updateThreadContext == null || updateThreadContext.isUndispatched()) {
                    ThreadContext.restoreContext(context, updateContext);
                }
            }
        }
        else {
            continuation.resumeWith(result);
        }
    }
    
    public static final String escapeBytes(final Bytes bytes) {
        final StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); ++i) {
            final byte byte1 = bytes.byteAt(i);
            // Known control and quote bytes map to their backslash escapes; for example, byte 10
            // becomes backslash-n and byte 34 becomes backslash-quote.
            switch (byte1) {
                case 10: {
                    sb.append("\\n");
                    break;
                }
                case 13: {
                    sb.append("\\r");
                    break;
                }
                case 9: {
                    sb.append("\\t");
                    break;
                }
                case 11: {
                    sb.append("\\v");
                    break;
                }
                case 12: {
                    sb.append("\\f");
                    break;
                }
                case 7: {
                    sb.append("\\a");
                    break;
                }
                case 8: {
                    sb.append("\\b");
                    break;
                }
                case 34: {
                    sb.append("\\\"");
                    break;
                }
                case 39: {
                    sb.append("\\'");
                    break;
                }
                case 92: {
                    sb.append("\\\\");
                    break;
                }
                default: {
                    // Bytes are signed, so values 0x80 and above arrive negative and fail this
                    // range test. They fall through to the octal form, along with 0 to 31 and 127.
                    if (byte1 >= 32 && byte1 <= 126) {
                        sb.append((char)byte1);
                        break;
                    }
                    // Non-printable bytes are written as three-digit octal escapes.
                    sb.append('\\');
                    // The three digits come from bits 6-7, 3-5 and 0-2 of the byte. The mask on
                    // the first digit keeps sign-extension bits out, so byte -128 yields backslash
                    // 200 and byte 127 yields backslash 177.
                    sb.append((char)(48 + (byte1 >>> 6 & 0x3)));
                    sb.append((char)(48 + (byte1 >>> 3 & 0x7)));
                    sb.append((char)(48 + (byte1 & 0x7)));
                    break;
                }
            }
        }
        return sb.toString();
    }
}
