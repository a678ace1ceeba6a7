/*
 * Chooses which page composable to show from a fixed variant and passes content through to it.
 */
package app.timeclock.ui

import androidx.compose.runtime.Composable

internal class ScreenContentLambda(
    private val variant: Int,
    private val content: (Any?) -> Unit,
) {

    /** Composes the page selected by [variant]. */
    @Composable
    operator fun invoke() {
        // 0 gives ClockPage and 1 gives Skin2Page; every other value, negatives included, falls
        // through to TimepiecePage.
        when (variant) {
            0 -> ClockPage(content)
            1 -> Skin2Page(content)
            else -> TimepiecePage(content)
        }
    }
}
