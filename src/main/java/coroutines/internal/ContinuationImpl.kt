/*
 * Gives a coroutine step a fixed context and caches the continuation that the context's
 * interceptor wraps around it. intercepted() fills the cache on first use, and
 * releaseIntercepted() hands the cached wrapper back and replaces it with a completed marker.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Continuation with its own context that caches the continuation returned by the context's interceptor.
 */
abstract class ContinuationImpl : BaseContinuationImpl {

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * Takes its context from completion; with a null completion the context stays null, and
     * reading context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    private val _context: CoroutineContext?
    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> = intercepted
        ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // A cached this means no interceptor wrapped it, so there is nothing to release; a
        // distinct cached object came from an interceptor, which the !! below relies on.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // A later intercepted() returns this marker instead of asking the interceptor again.
        this.intercepted = CompletedContinuation
    }
}
