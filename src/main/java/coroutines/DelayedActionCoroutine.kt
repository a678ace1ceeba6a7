/*
 * Runs an action after a delay: run suspends through the CommonUtils delayMillis extension, then
 * hands the action to ActionCoroutine on a Main-dispatcher scope.
 */
package coroutines

import app.widget.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DelayedActionCoroutine(private val delayMillis: Long, private val action: () -> Unit) {

    suspend fun run() {
        with(CommonUtils) { delayMillis.delayMillis() }
        // The launched job isn't joined, so run returns before the action executes.
        CoroutineScope(Dispatchers.Main).launch {
            ActionCoroutine(action).run()
        }
    }
}
