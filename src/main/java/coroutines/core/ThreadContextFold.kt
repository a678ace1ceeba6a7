/*
 * Folding callbacks over a CoroutineContext, chosen by kind and shared through the companion. The
 * thread-context helpers first count the ThreadContextElements, then either find the single one or
 * install each one while saving its previous state.
 */
package coroutines.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Fold operations over the [ThreadContextElement]s of a context:
 * kind 0 counts them, kind 1 finds the single one, any other kind updates a [ThreadState].
 */
internal class ThreadContextFold(@JvmField val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, element: CoroutineContext.Element): Any? {
        return when (kind) {
            0 -> {
                if (element is ThreadContextElement<*>) {
                    // Folding from 0, the first element yields the element itself, the second
                    // yields 2 and each later one adds 1. The result is 0, one element, or a count
                    // of at least 2.
                    val count = if (value is Int) value else 1
                    if (count == 0) element else count + 1
                } else value
            }
            1 -> {
                // Keeps the first element found and skips the rest.
                value as ThreadContextElement<*>? ?: if (element is ThreadContextElement<*>) element else null
            }
            else -> {
                value as ThreadState
                if (element is ThreadContextElement<*>) {
                    val oldState = element.updateThreadContext(value.context)
                    // Slots fill in fold order, and the restore loop walks them backwards.
                    val i = value.index++
                    value.values[i] = oldState
                    value.elements[i] = element as ThreadContextElement<Any?>
                }
                value
            }
        }
    }

    companion object {
        @JvmField
        val countAll: ThreadContextFold = ThreadContextFold(0)

        @JvmField
        val findOne: ThreadContextFold = ThreadContextFold(1)

        @JvmField
        val updateState: ThreadContextFold = ThreadContextFold(2)
    }
}
