package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Deferred

internal class SafeSuspendBlockInvoker<T>(
    private val source: Deferred<T>,
    private val action: (T) -> Unit
) {
    /**
     * Throws only when the calling coroutine is cancelled; no other failure here can fail it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A failed await skips the action; exceptions from either step are ignored
        // (but for the caller's own cancellation, which is rethrown so the caller stops).
        val result = try {
            source.await()
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            return
        }
        // The action runs only after a successful await.
        try {
            action(result)
        } catch (e: Exception) {
        }
    }
}
