/*
 * Shows one pager page by looking up its skin kind in pageTypes and showing the matching page
 * composable. Each page gets a new ClockSkinSelector that shares the same activity, ad object,
 * completion callback and skin property, and differs only in the branch number that tells it how
 * to read the chosen item.
 */
package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.callato.ads.AdNative
import com.callato.timeclock.bean.ClockSkin
import app.clock.ClockSkinType
import kotlin.reflect.KMutableProperty0

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClockSkinPageContent(
    scope: PagerScope,
    page: Int,
    activity: Activity,
    adNative: AdNative,
    onDone: (() -> Unit)?,
    skinHolder: KMutableProperty0<ClockSkin>,
    pageTypes: List<ClockSkinType>,
) {
    // pageTypes[page] throws if page is outside the list, so the pager's page count must not
    // exceed pageTypes.size. Skin2 maps to branch 2, Clock to 0 and Timepiece to 1.
    when (pageTypes[page]) {
        ClockSkinType.Skin2 -> Skin2Page(
            selector = ClockSkinSelector(activity, adNative, onDone, skinHolder, 2),
        )
        ClockSkinType.Clock -> ClockPage(
            selector = ClockSkinSelector(activity, adNative, onDone, skinHolder, 0),
        )
        ClockSkinType.Timepiece -> TimepiecePage(
            selector = ClockSkinSelector(activity, adNative, onDone, skinHolder, 1),
        )
    }
}
