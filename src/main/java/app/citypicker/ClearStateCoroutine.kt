/*
 * Sets the given string state to null, clearing whatever it held.
 */
package app.citypicker

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ClearStateCoroutine(state: MutableState<String?>) {
    state.value = null
}
