/*
 * Builds the clock skin screen: a row of tab labels, one per ClockSkinType entry, sits above a
 * horizontal pager with one page per entry. Tapping a label animates the pager to that page, and
 * the pager's current page decides which label gets an underline, so the tabs and pager share one
 * PagerState. Each pager page is rendered by ClockSkinPageContent, which also receives the ad, the
 * close callback and a handle to the stored skin setting. Three grid pages lay out clock, skin and
 * timepiece choices and report a tap through their selector callbacks.
 */
package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ClockSkinType
import app.clock.ClockType
import app.clock.TimepieceType
import app.clock.skin.ClockSkinBase
import app.divider.onClick
import app.divider.horizontalDivider
import app.prefs.LocationStore
import com.callato.ads.AdNative
import com.callato.timeclock.R
import kotlinx.coroutines.launch

@Composable
fun ClockSkinScreen(adNative: AdNative, onClick: (() -> Unit)? = null) {
    val skinList = ClockSkinType.entries
    // Remembers the property reference itself, not its current value, so the page content can read
    // the stored skin whenever it needs it.
    val clockSkin = remember { LocationStore.INSTANCE::clockSkin }
    // The cast throws if this composable is hosted by a context that is not an Activity.
    val context = LocalContext.current as Activity
    // The pager opens on the Skin2 tab; if Skin2 is the second entry, the start page is 1.
    val startIndex = skinList.indexOf(ClockSkinType.Skin2)
    // The page count equals the number of skin entries, so every tab index is a valid page.
    val pagerState = rememberPagerState(initialPage = startIndex) { skinList.size }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(color = Color(0xFF272F41))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 24.dp, end = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // animateScrollToPage is a suspend call, so each tap launches it in the composition's
            // coroutine scope.
            skinList.forEachIndexed { index, clockSkinType ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.onClick { coroutineScope.launch { pagerState.animateScrollToPage(index) } }
                ) {
                    Text(
                        text = clockSkinType.label,
                        style = TextStyle(
                            fontWeight = FontWeight(590),
                            color = Color(0xFFFFFFFF),
                            fontSize = 17.sp
                        )
                    )
                    // Unselected tabs draw a transparent underline of the same size, so the labels
                    // do not shift when the selection changes.
                    horizontalDivider(
                        Modifier.padding(top = 5.dp)
                            .width(15.dp),
                        3.dp,
                        if (index == pagerState.currentPage) Color.White else Color.Transparent,
                        StrokeCap.Round,
                    )
                }
            }
            // The weighted spacer takes the row's leftover width and pushes the image to the right
            // end.
            Spacer(Modifier.weight(1f))
            // Tapping the image runs onClick only when a callback was given.
            Image(
                painterResource(R.mipmap.home_pearl_i),
                contentDescription = "",
                modifier = Modifier.clickable { onClick?.invoke() }
            )
        }
        // weight(1f) lets the pager fill the height left below the tab row.
        HorizontalPager(
            pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.Top
        ) { index ->
            ClockSkinPageContent(this, index, context, adNative, onClick, clockSkin, skinList)
        }
    }
}

@Composable
fun ClockPage(selector: (ClockType) -> Unit) {
    // Adaptive columns fit as many 150dp-or-wider cells as possible; on a 360dp screen, 324dp
    // remains after padding, and (324+15)/(150+15) gives 2 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        content = GridContentLambda(selector),
    )
}

@Composable
fun Skin2Page(selector: (ClockSkinBase) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        content = LazyGridItemsBuilder(selector)
    )
}

@Composable
fun TimepiecePage(selector: (TimepieceType) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        content = { timepieceItems(TimepieceType.entries, selector) }
    )
}
