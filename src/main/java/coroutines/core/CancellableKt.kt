/*
 * Resumes a continuation with a result while following its dispatcher; ScopedCoroutine uses this.
 * A DispatchedContinuation either gets its state stored and is queued on its dispatcher or on the
 * unconfined event loop, or runs at once on this thread with its thread context elements installed
 * around the resume. Any other continuation is resumed directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol

/**
 * Marker for a state that has not been set yet.
 */
@JvmField
internal val undefinedMarker: Any = Symbol("UNDEFINED")

/**
 * Marker for a reusable continuation that has been claimed.
 */
@JvmField
internal val reusableClaimedMarker: Any = Symbol("REUSABLE_CLAIMED")

/**
 * Resumes [continuation] with [value]. A [DispatchedContinuation] is dispatched when its dispatcher
 * asks for it; otherwise it runs on the thread's event loop and is cancelled when its job is no longer active.
 */
internal fun <T> resumeCancellable(continuation: Continuation<T>, value: Result<T>, onCancellation: ((cause: Throwable) -> Unit)?) {
    if (continuation is DispatchedContinuation<T>) {
        val exception = value.exceptionOrNull()
        // A success becomes the raw value, wrapped with the cancellation handler when one is
        // given. A failure becomes CompletedExceptionally.
        val state: Any? = if (exception == null) {
            if (onCancellation != null) CompletedWithCancellation(value.getOrNull(), onCancellation) else value.getOrNull()
        } else {
            CompletedExceptionally(exception, false)
        }
        val delegate = continuation.continuation
        val context = continuation.context
        val dispatcher = continuation.dispatcher
        if (dispatcher.isDispatchNeeded(context)) {
            // The state and resume mode are stored before dispatch, because the dispatched task
            // reads them when it runs.
            continuation._state = state
            (continuation as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
            dispatcher.dispatch(continuation.context, continuation)
        } else {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            if (eventLoop.isUnconfinedLoopActive) {
                continuation._state = state
                (continuation as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
                eventLoop.dispatchUnconfined(continuation)
            } else {
                // Marks this thread's loop as busy for the whole step, so resumes made inside
                // delegate.resumeWith queue on it instead of nesting. The finally block removes
                // the mark even when something throws.
                eventLoop.incrementUseCount(true)
                try {
                    val job = continuation.context[Job]
                    // If the job is no longer active, the pending state gets its cancellation
                    // handling, and the continuation is resumed with the job's
                    // CancellationException instead of the value.
                    if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        continuation.cancelCompletedResult(state, cause)
                        continuation.resumeWith(Result.failure(cause))
                    } else {
                        val countOrElement = continuation.countOrElement
                        val delegateContext = delegate.context
                        val oldValue = updateThreadContextElements(delegateContext, countOrElement)
                        // The delegate is asked for an undispatched completion only when elements
                        // were actually installed. After the resume, thread state is restored when
                        // there is no such completion or its clearThreadContext returns true.
                        val undispatched = if (oldValue !== noThreadElements) {
                            delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                        } else {
                            null
                        }
                        try {
                            delegate.resumeWith(value)
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                restoreThreadContextElements(delegateContext, oldValue)
                            }
                        }
                    }
                    // Run the unconfined tasks queued in the meantime
                    while (eventLoop.processUnconfinedEvent()) {}
                } catch (e: Throwable) {
                    // Any throwable from the resume or the queued tasks goes to the continuation's
                    // fatal exception handling instead of reaching the caller.
                    continuation.handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    } else {
        continuation.resumeWith(value)
    }
}
