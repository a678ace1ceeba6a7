/*
 * Holds a checked flag and change callback and renders them through MySwitch when invoked.
 */
package app.citypicker

import androidx.compose.runtime.Composable

class ContentWrapper(
    val modifier: Int,
    val switchChecked: Boolean,
    val onCheckedChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        MySwitch(switchChecked, onCheckedChange)
    }
}
