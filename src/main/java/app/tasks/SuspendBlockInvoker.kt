/*
 * Runs the wrapped suspend block when invoked and returns its result; the scope argument is
 * unused.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope

internal class SuspendBlockInvoker<T>(
    private val block: suspend () -> T
) {
    suspend operator fun invoke(scope: CoroutineScope): T = block()
}
