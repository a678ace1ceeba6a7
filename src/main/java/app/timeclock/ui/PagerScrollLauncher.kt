/*
 * When invoked, starts a coroutine in the given scope that scrolls the pager to targetPage.
 */
package app.timeclock.ui

import androidx.compose.foundation.pager.PagerState
import app.citypicker.ScrollToPageLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerScrollLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val targetPage: Int,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Variant 0 animates the scroll; any other value launches ScrollToPageLambda with the same
        // pager and page. Each call starts a new coroutine.
        when (variant) {
            0 -> scope.launch {
                pagerState.animateScrollToPage(targetPage)
            }

            else -> scope.launch(block = ScrollToPageLambda(pagerState, targetPage))
        }
    }
}
