/*
 * Wraps a plain block so it can be awaited from suspend code.
 */
package coroutines

class ActionCoroutine(private val block: () -> Unit) {

    suspend fun run() {
        block.invoke()
    }
}
