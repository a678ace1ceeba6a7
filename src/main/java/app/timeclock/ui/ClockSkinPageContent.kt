package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callato.ads.AdNative
import com.callato.timeclock.bean.CityBean
import app.clock.skin.ClockSkinType
import app.clock.skin.ClockSkinHolder
import app.citypicker.CountySelectAction
import app.modifier.clickableItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClockSkinPageContent(
    scope: PagerScope,
    page: Int,
    activity: Activity,
    adNative: AdNative,
    onDone: (() -> Unit)?,
    skinHolder: ClockSkinHolder,
    pageTypes: List<ClockSkinType>,
) {
    // Page must be a valid index into pageTypes, or this throws IndexOutOfBoundsException.
    when (pageTypes[page]) {
        // Each page builds a selector whose branch number (2, 0, 1) must match the item type that
        // page passes, because the selector casts by branch.
        ClockSkinType.Skin2 -> ClockSkinPages.Skin2Page(
            selector = ClockSkinSelector(activity, adNative, onDone, skinHolder, 2),
        )
        ClockSkinType.Clock -> ClockSkinPages.ClockPage(
            selector = ClockSkinSelector(activity, adNative, onDone, skinHolder, 0),
        )
        ClockSkinType.Timepiece -> ClockSkinPages.TimepiecePage(
            selector = ClockSkinSelector(activity, adNative, onDone, skinHolder, 1),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CountyItem(
    county: CityBean.County,
    onLocationSelected: (CityBean.County) -> Unit,
    countyState: MutableState<CityBean.County?>,
    provinceState: MutableState<CityBean.County?>,
    cityState: MutableState<CityBean.County?>,
) {
    // Clicking goes to CountySelectAction, which is given the county, the callback and all three
    // selection states.
    Box(
        modifier = Modifier
            .clickableItem(CountySelectAction(county, onLocationSelected, countyState, provinceState, cityState))
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 18.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Counties are compared by name only, so two entries with the same county name both show
        // as selected.
        val typography = if (countyState.value?.county == county.county) {
            MaterialTheme.typography.labelLarge
        } else {
            MaterialTheme.typography.bodyLarge
        }
        // A null county name shows as empty text; long names scroll by marquee instead of being
        // cut off.
        Text(
            text = county.county ?: "",
            modifier = Modifier.basicMarquee(),
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = typography,
        )
    }
}
