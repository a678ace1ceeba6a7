/*
 * Suspend callback that animates the pager to its fixed page, ending with zero offset from that
 * page's start.
 */
package app.citypicker

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageLambda(
    private val state: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToPage(page, 0f)
    }
}
