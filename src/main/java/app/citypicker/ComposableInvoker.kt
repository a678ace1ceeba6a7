/*
 * Picks one of four composables by index and hands each the same callback. 0 draws MenuEntry; 1, 2
 * and any other value go to AppUtils.a, c and d.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import app.util.AppUtils

class ComposableInvoker(
    private val index: Int,
    private val arg: () -> Unit
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> MenuEntry(arg)
            1 -> AppUtils.a(arg)
            2 -> AppUtils.c(arg)
            else -> AppUtils.d(arg)
        }
    }
}
