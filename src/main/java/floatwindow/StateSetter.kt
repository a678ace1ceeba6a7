/*
 * Zero-argument setters that write a fixed value to a Compose Boolean state, which recomposes its
 * readers.
 */
package floatwindow

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class StateSetter(val state: MutableState<Boolean>, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = updateState()

    fun updateState() {
        when (kind) {
            // Kind 0 toggles; kinds 1, 3 and 8 set true; 2, 4 through 7 and any unlisted kind set
            // false.
            0 -> state.value = !state.value
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = true
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = true
            else -> state.value = false
        }
    }
}
