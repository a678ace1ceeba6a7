@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

/**
 * Marker returned when a context holds no thread context elements.
 */
@JvmField
internal val noThreadElements: Any = Symbol("NO_THREAD_ELEMENTS")

@JvmField
internal val countFold: ThreadContextFold = ThreadContextFold.countAll

@JvmField
internal val findFold: ThreadContextFold = ThreadContextFold.findOne

@JvmField
internal val updateFold: ThreadContextFold = ThreadContextFold.updateState

/**
 * Restores the thread state saved by [updateThreadContextElements].
 */
internal fun restoreThreadContextElements(context: CoroutineContext, oldState: Any?) {
    // No element was updated, so there is nothing to restore.
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Restore state in all elements
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // A single element holds the state directly
    @Suppress("UNCHECKED_CAST")
    val element = context.fold(null, findFold) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

/**
 * Returns the number of thread context elements, or the element itself when there is only one.
 */
internal fun countThreadElements(context: CoroutineContext): Any = context.fold(0, countFold)!!

internal fun updateThreadContextElements(context: CoroutineContext, oldState: Any?): Any? {
    // A null value means no count was cached, so the elements are counted here.
    val oldState = oldState ?: countThreadElements(context)
    return when {
        // Zero elements yield the marker, which makes the matching restore a no-op.
        oldState === 0 -> noThreadElements
        oldState is Int -> {
            // The count sizes the ThreadState arrays that the fold fills.
            context.fold(ThreadState(context, oldState), updateFold)
        }
        else -> (oldState as ThreadContextElement<*>).updateThreadContext(context)
    }
}

/**
 * Saved states of the updated thread context elements, one slot per element.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
