package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class SafeSuspendBlockInvoker<T>(
    private val source: Deferred<T>,
    private val action: (T) -> Unit
) {
    /**
     * Never throws an Exception, so a failure here cannot cancel or fail the calling coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A failed await skips the action; exceptions from either step are ignored
        val result = try {
            source.await()
        } catch (e: Exception) {
            return
        }
        // The action runs only after a successful await.
        try {
            action(result)
        } catch (e: Exception) {
        }
    }
}
