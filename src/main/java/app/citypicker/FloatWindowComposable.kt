/*
 * Builds a full-screen dark panel with a row of mode tabs and a close icon, then an ad view, then
 * a horizontal pager with one page per ClockMode. Tabs and pager share one PagerState: a tab click
 * animates the pager to that index, and the pager's current page decides which tab is underlined.
 * Every page gets a toggle handler that can raise a shared flag. While the flag is set, an
 * overlay-permission dialog is shown. Closing is left to the caller's onClose.
 */
package app.citypicker

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.AdViewFactory
import app.divider.horizontalDivider
import app.divider.onClick
import com.callato.ads.AdNative
import com.callato.timeclock.R
import floatwindow.OverlayPermissionDialog
import kotlinx.coroutines.launch
import mode.ClockMode

/**
 * When onClose is null, the close icon is still shown, but clicking it does nothing.
 */
@Composable
fun FloatWindow(adNative: AdNative? = null, onClose: (() -> Unit)? = null) {
    val context = LocalContext.current
    // The ad view, the pages and the dialog all take an Activity, so the composition context is
    // cast to one.
    val activity = context as Activity
    val clockModes = ClockMode.entries
    // Opens on the position of ClockMode.CLOCK within the modes. The page count is always
    // the list size, so tabs and pages line up one to one.
    val pagerState = rememberPagerState(initialPage = clockModes.indexOf(ClockMode.CLOCK)) { clockModes.size }
    // Tab clicks run outside composition, so the pager animation is launched in this scope, which
    // is tied to the composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(
                color = Color(0xff272f41)
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp, top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The index doubles as the page number because the pager's pages come from the same
            // list in the same order.
            clockModes.forEachIndexed { index, style ->
                Column(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .onClick { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = style.title,
                        style = TextStyle(
                            color = Color(0xffffffff),
                            fontSize = 17.sp,
                            fontWeight = FontWeight(590)
                        )
                    )

                    // Every tab draws an underline of the same size, which keeps the tabs level.
                    // Only the current page's underline is white, and the others are transparent.
                    horizontalDivider(
                        Modifier
                            .padding(top = 5.dp)
                            .width(15.dp),
                        color = if (index == pagerState.currentPage) Color.White else Color.Transparent,
                        thickness = 3.dp,
                        cap = StrokeCap.Round
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.close),
                contentDescription = "",
                modifier = Modifier.clickable {
                    onClose?.invoke()
                }
            )
        }
        // AndroidView builds the ad view through the factory from the activity, the optional ad
        // source and a fixed argument of 4.
        AndroidView(
            factory = AdViewFactory(
                activity,
                adNative,
                4
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        )
        // Takes all the height left below the tabs and the ad, and builds each page from the mode
        // at its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.Top
        ) { page ->
            PageDrawer(clockModes[page], activity, showDialog)
        }
    }
    // The dialog is composed only while the flag is set. Its callback clears the flag, which
    // removes the dialog on the next recomposition.
    if (showDialog.value) {
        OverlayPermissionDialog(activity) { showDialog.value = false }
    }
}

/**
 * The page of one mode. Its switch goes through ModeToggleHandler, which raises [dialogState]
 * when the overlay permission is missing.
 */
@Composable
private fun PageDrawer(mode: ClockMode, activity: Activity, dialogState: MutableState<Boolean>) {
    // Keyed on mode, so each page keeps one handler across recompositions instead of creating a
    // new one every time.
    val onToggle = remember(mode) { ModeToggleHandler(activity, dialogState, mode) }
    // Each mode maps to its own page composable, and all of them get this handler as their switch
    // callback. The countdown page also writes picked times to targetTime.
    when (mode) {
        ClockMode.CLOCK -> QuadeRioComposables.QuadeRioComposable(content = onToggle)
        ClockMode.COUNTDOWN -> CountdownComposable(onTimePicked = { targetTime = it }, onSuspensionSwitchChange = onToggle)
        ClockMode.SEC_KILL -> SecKillComposable(onToggle = onToggle)
    }
}
