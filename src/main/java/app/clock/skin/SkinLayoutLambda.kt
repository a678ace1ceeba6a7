/*
 * Composable lambda bound to ClockSkin3, in which a kind code selects either the ItemContent body
 * or the ItemPreview body.
 */
package app.clock.skin

import androidx.compose.runtime.Composable

class SkinLayoutLambda(
    val owner: ClockSkin3,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind picks which of the merged composable bodies runs
        when (kind) {
            // Kinds 0 and 2 through 7 render ItemContent. Kinds 1, 8 and 9, and any other value,
            // render ItemPreview.
            0 -> owner.ItemContent()
            1 -> owner.ItemPreview()
            2 -> owner.ItemContent()
            3 -> owner.ItemContent()
            4 -> owner.ItemContent()
            5 -> owner.ItemContent()
            6 -> owner.ItemContent()
            7 -> owner.ItemContent()
            8 -> owner.ItemPreview()
            9 -> owner.ItemPreview()
            else -> owner.ItemPreview()
        }
    }
}
