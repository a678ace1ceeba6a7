/*
 * Renders a clock skin with a fixed Chinese label, a badge drawn from the "aa" date pattern,
 * separate hour and minute lines, a date line and a tappable weather line, in portrait, landscape
 * and a reduced preview. The live layouts observe the model's weather and location LiveData. A
 * LaunchedEffect keyed on both values calls writeCityWeatherText, which fills a remembered text
 * state. Until that state holds a value, the device-name string resource is shown instead. The
 * previews observe nothing and use scaled-down sizes, and the landscape preview reuses the
 * portrait one.
 */
package app.clock.skin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.clock2.DateText
import app.divider.onClick
import com.callato.timeclock.R
import com.callato.timeclock.clock.skin2.ClockModel

/**
 * The skin id is passed unchanged to ClockSkinBase; this class only supplies the four composable
 * layouts.
 */
class ClockSkin6(skinId: String) : ClockSkinBase(skinId) {
    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        // Each observeAsState subscription recomposes this function when its LiveData emits a new
        // value.
        val weatherState = clockModel.weatherData.observeAsState()
        val locationState = clockModel.locationData.observeAsState()
        // Kept across recompositions by remember; null means no weather text has been written yet,
        // which selects the fallback further down.
        val weatherText = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        // Reading the current values here lets them serve as LaunchedEffect keys, so a change in
        // either one cancels the running effect and starts a new one.
        val weather = weatherState.value
        val location = locationState.value

        // Refresh the weather line whenever the weather or the location changes
        LaunchedEffect(weather, location) {
            // The State holders are passed rather than the snapshot values, so the callee reads
            // whatever is current when it runs.
            writeCityWeatherText(locationState, weatherState, weatherText)
        }

        Column {
            // This weight of 1f and the closing spacer's 2f split the leftover height 1:2, placing
            // the clock block about a third of the way down the free space.
            Spacer(modifier = Modifier.weight(1f))
            Row {
                Text(
                    text = "现在是",
                    style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 15.sp)
                )
                // The badge has a fixed size of 40 by 21 dp with its text centred, 10 dp after the
                // label.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(40.dp, 21.dp)
                        .background(Color(0xFF6DE4A2), RoundedCornerShape(size = 5.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    DateText(
                        pattern = "aa",
                        style = TextStyle(color = Color(0xFF1D1D1D), fontSize = 15.sp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(25.dp))
            // Hour and minute are separate lines with different colours, and both pass showChinese
            // = true, unlike the date line.
            DateText(
                pattern = "h时",
                showChinese = true,
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 60.sp)
            )
            DateText(
                pattern = "m分",
                showChinese = true,
                style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 60.sp)
            )
            Spacer(modifier = Modifier.height(25.dp))
            DateText(
                pattern = "M月d日 EE",
                showChinese = false,
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp)
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Falls back to the device-name resource while weatherText is null, for example before
            // the first effect run has written anything.
            val weatherLine = weatherText.value ?: stringResource(R.string.deviceName)
            Text(
                text = weatherLine,
                modifier = Modifier.onClick {
                    // A tap opens the city screen through the base class, using the context
                    // captured from this composition.
                    ClockSkinBase.launchCityActivity(context)
                },
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp)
            )
            Spacer(modifier = Modifier.weight(2f))
        }
    }

    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        Column {
            // The preview badge has no fixed size, so centring the row vertically keeps the label
            // and the badge aligned.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Turning off font padding keeps the 5 sp text from gaining extra vertical space
                // inside the tiny preview.
                Text(
                    text = "现在是",
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 5.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
                // The second padding comes after background, so it pads inside the coloured area,
                // and the badge sizes itself to its text plus 2 by 1 dp.
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .background(Color(0xFF6DE4A2), RoundedCornerShape(2.dp))
                        .padding(2.dp, 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    DateText(
                        pattern = "aa",
                        style = TextStyle(
                            color = Color(0xFF1D1D1D),
                            fontSize = 5.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            DateText(
                pattern = "h时",
                showChinese = true,
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 15.sp)
            )
            DateText(
                pattern = "m分",
                showChinese = true,
                style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 15.sp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            DateText(
                pattern = "M月d日 EE",
                showChinese = false,
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 5.sp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The preview always shows the device name because it observes no weather data.
            Text(
                text = stringResource(R.string.deviceName),
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 5.sp)
            )
        }
    }

    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        val weatherState = clockModel.weatherData.observeAsState()
        val locationState = clockModel.locationData.observeAsState()
        val weatherText = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        val weather = weatherState.value
        val location = locationState.value

        // Refresh the weather line whenever the weather or the location changes
        LaunchedEffect(weather, location) {
            writeCityWeatherText(locationState, weatherState, weatherText)
        }

        // The constraint layout takes 75% of the available width; every child is anchored to its
        // start edge or to a sibling.
        ConstraintLayout(modifier = Modifier.fillMaxWidth(fraction = 0.75f)) {
            // timeRef holds the minute line; each ref is bound by one constrainAs call below.
            val (hourLineRef, timeRef, amPmRef, dateLineRef, weatherLineRef) = createRefs()

            Box(
                modifier = Modifier
                    .constrainAs(amPmRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .size(40.dp, 21.dp)
                    .background(Color(0xFF6DE4A2), RoundedCornerShape(size = 5.dp)),
                contentAlignment = Alignment.Center
            ) {
                DateText(
                    pattern = "aa",
                    style = TextStyle(color = Color(0xFF1D1D1D), fontSize = 15.sp)
                )
            }
            DateText(
                pattern = "h时",
                modifier = Modifier.constrainAs(hourLineRef) {
                    // The hour line hangs directly under the badge with no margin.
                    top.linkTo(amPmRef.bottom)
                    start.linkTo(parent.start)
                },
                showChinese = true,
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 60.sp)
            )
            DateText(
                pattern = "m分",
                modifier = Modifier.constrainAs(timeRef) {
                    // Linking baselines keeps the minute text on the same text line as the hour
                    // even if the two measure to different heights, with an 8 dp gap after the
                    // hour.
                    baseline.linkTo(hourLineRef.baseline)
                    start.linkTo(hourLineRef.end, margin = 8.dp)
                },
                showChinese = true,
                style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 60.sp)
            )
            DateText(
                pattern = "M月d日 EE",
                modifier = Modifier.constrainAs(dateLineRef) {
                    // The date line is measured from the hour line's bottom. The minute line sits
                    // on the same baseline as the hour, so it does not push the date down.
                    top.linkTo(hourLineRef.bottom, margin = 25.dp)
                    start.linkTo(parent.start)
                },
                showChinese = false,
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp)
            )
            // Uses the same fallback as portrait: the device name until a weather string has been
            // written.
            val weatherLine = weatherText.value ?: stringResource(R.string.deviceName)
            Text(
                text = weatherLine,
                modifier = Modifier
                    .constrainAs(weatherLineRef) {
                        // The weather line sits 15 dp under the date line, matching the portrait
                        // spacer.
                        top.linkTo(dateLineRef.bottom, margin = 15.dp)
                        start.linkTo(parent.start)
                    }
                    .onClick {
                        ClockSkinBase.launchCityActivity(context)
                    },
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp)
            )
        }
    }

    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        // Landscape previews reuse the portrait preview unchanged, so both orientations show the
        // same thumbnail.
        previewPortrait(clockModel = clockModel)
    }
}
