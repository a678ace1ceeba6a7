/*
 * Stores the arguments for one FunctionSwitchItem call, so the item is rendered later by invoking
 * this object.
 */
package app.citypicker

import androidx.compose.runtime.Composable

class ComposableCallWrapper(
    val label: String,
    val count: Int,
    val maxValue: Int?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onValueChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        FunctionSwitchItem(label, count, maxValue, enabled, onClick, onValueChange)
    }
}
