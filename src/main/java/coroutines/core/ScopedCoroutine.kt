/*
 * A coroutine that reports its final state back to a waiting continuation. It shows that
 * continuation as its caller frame for stack traces, and turns its completion state into a Result
 * with recoverResult before resuming it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.recoverResult

/**
 * Coroutine that resumes [continuation] with its final state once it completes.
 */
internal open class ScopedCoroutine<in T>(context: CoroutineContext, @JvmField val continuation: Continuation<T>) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame  {
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    final override val isScopedCoroutine: Boolean get() = true

    /**
     * Goes through the continuation's interceptor via resumeCancellable, so the resume follows its
     * dispatcher and its job's cancellation.
     */
    override fun afterCompletion(state: Any?) {
        // Resume the intercepted continuation, cancellably
        resumeCancellable(continuation.intercepted(), recoverResult(state, continuation), null)
    }

    /**
     * Here the continuation is resumed on the current thread without interception.
     */
    override fun afterResume(state: Any?) {
        // Resume the continuation directly
        continuation.resumeWith(recoverResult(state, continuation))
    }
}
