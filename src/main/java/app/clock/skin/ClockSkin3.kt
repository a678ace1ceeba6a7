/*
 * Draws a flip clock of three tiles for hours, minutes and seconds, laid out as a full-size
 * landscape row, a full-size portrait column or a small preview. Each tile is a
 * TurnPageItems.turnPageItem given a light rounded background, a digit style and a centre-line
 * composable: LineUI for full size and LineUIPreview for the preview. The hour tile shows a date
 * over it and the minute tile shows weather text. In both full-size layouts that text lives in
 * remembered state, refreshed from clockModel's weather and location LiveData through
 * LocationWeatherTextSync. previewLandscape shows the portrait preview.
 */
package app.clock.skin

import com.callato.timeclock.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.DateText
import app.clock2.TurnPageItems
import app.divider.horizontalDivider
import app.divider.onClick
import app.divider.verticalDivider

import com.callato.timeclock.clock.skin2.ClockModel

/**
 * The string passed to ClockSkinBase is this skin's identifier for the base class.
 */
class ClockSkin3 : ClockSkinBase("0003"){

    /**
     * One Modifier value is shared by all three full-size tiles; its 20.dp corner is four times
     * the 5.dp corner of previewBackground.
     */
    private val background = Modifier
        .fillMaxSize()
        .background(Color(0xFFEEEEEE), RoundedCornerShape(20.dp))

    /**
     * 175.sp is sized for the full-screen pieces. The previews use previewDigitStyle at 28.sp instead.
     */
    private val tileDigitStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 175.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.digital))
    )

    /**
     * Used for the date and weather lines drawn over the tiles; with includeFontPadding off,
     * Android adds no extra font padding, so the 15.dp top padding alone places the text.
     */
    private val smallTextStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 13.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    /**
     * Preview counterpart of background, with smaller rounding to suit the small tiles.
     */
    val previewBackground = Modifier
        .fillMaxSize()
        .background(Color(0xFFEEEEEE), RoundedCornerShape(5.dp))

    /**
     * Same colour, weight and font as tileDigitStyle, at 28.sp for the preview tiles.
     */
    val previewDigitStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.digital))
    )

    /**
     * At 3.sp the date and label keep about the same size relative to the 28.sp preview digits.
     */
    val tinyTextStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 3.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    // Middle line across a piece with short notches at both edges
    @Composable
    private fun LineUI(){
        // Box stacks its children on one area, so the two short vertical dividers sit at the ends
        // of the centred horizontal one.
        Box(Modifier.fillMaxSize()){
            horizontalDivider(Modifier.align(Alignment.Center),5.dp, Color(0xFF1D1D1D))
            // The 15.dp height sets the notch length, and the 5.dp start padding moves it in from
            // the tile's left edge; the next call mirrors this on the right.
            verticalDivider(Modifier.height(15.dp)
                .padding(start = 5.dp)
                .align(Alignment.CenterStart),5.dp, Color(0xFF1D1D1D))
            verticalDivider(Modifier.height(15.dp)
                .padding(end = 5.dp)
                .align(Alignment.CenterEnd),5.dp, Color(0xFF1D1D1D))
        }
    }

    /**
     * Same shape as LineUI scaled to a fifth for the preview: 1.dp instead of 5.dp, and 3.dp
     * notches instead of 15.dp.
     */
    @Composable
    private fun LineUIPreview(){
        Box(Modifier.fillMaxSize()){
            horizontalDivider(Modifier.align(Alignment.Center),1.dp, Color(0xFF1D1D1D))
            verticalDivider(Modifier.height(3.dp)
                .padding(start = 1.dp)
                .align(Alignment.CenterStart),1.dp, Color(0xFF1D1D1D))
            verticalDivider(Modifier.height(3.dp)
                .padding(end = 1.dp)
                .align(Alignment.CenterEnd),1.dp, Color(0xFF1D1D1D))
        }
    }

    // Entry points SkinLayoutLambda calls for the piece line and its preview.
    @Composable fun ItemContent() = LineUI()
    @Composable fun ItemPreview() = LineUIPreview()

    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        // LocalContext.current can only be read during composition, so it is captured here for the
        // click lambda that later launches the city activity.
        val ctx = LocalContext.current
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        // Starts as null so the fallback string shows first; remember keeps the value across
        // recompositions but not after this composable leaves composition.
        val weatherText = remember {
            mutableStateOf<String?>(null)
        }

        // Refresh the weather text whenever the observed values change
        LaunchedEffect(observedWeather.value, observedLocation.value) {
            // Because the effect is keyed on both observed values, Compose cancels the running
            // coroutine and starts a new one whenever either value changes, so only the latest
            // pair updates weatherText.
            LocationWeatherTextSync(observedLocation, observedWeather, weatherText)(this)
        }

        // Each tile takes an equal share of the width after padding and spacers, and
        // aspectRatio(1f) makes it square; for a 1000.dp wide row that is 1000 − 100 − 20 = 880,
        // about 293.3.dp per tile.
        Row(modifier = Modifier.padding(horizontal = 50.dp), horizontalArrangement = Arrangement.Start) {
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = background,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = tileDigitStyle
                ) { LineUI() }

                // Declared after the tile so the Box draws the date on top of it, inset from the
                // top-left corner.
                DateText(pattern = "M月d日 EE", modifier = Modifier.padding(start = 10.dp, top = 15.dp), style = smallTextStyle)
            }

            Spacer(Modifier.width(10.dp))

            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = background,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = tileDigitStyle
                ) { LineUI() }
                // Only the weather text gets this click modifier; tapping the tile itself does
                // nothing here.
                val cityPickerClick = Modifier.onClick { ClockSkinBase.launchCityActivity(ctx) }
                // While no weather text has arrived (null), the string resource is shown instead.
                // Tapping it still calls cityPickerClick.
                Text(weatherText.value ?: stringResource(id = R.string.no_weather_city_toast),modifier= cityPickerClick.padding(start = 10.dp, top = 15.dp), style = smallTextStyle)
            }

            Spacer(Modifier.width(10.dp))

            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = background,
                    formatter = ClockUnit.Second,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = tileDigitStyle
                ){ LineUI() }
            }

        }
    }

    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        // The landscape preview reuses the portrait preview layout unchanged.
        previewPortrait(clockModel)
    }

    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val observedWeather = clockModel.weatherData.observeAsState()

        val observedLocation = clockModel.locationData.observeAsState()
        val weatherText = remember {
            mutableStateOf<String?>(null)
        }
        val ctx = LocalContext.current
        // Refresh the weather text whenever the observed values change
        LaunchedEffect(observedWeather.value, observedLocation.value) {
            LocationWeatherTextSync(observedLocation, observedWeather, weatherText)(this)
        }

        // Portrait counterpart of the landscape row: the height left after 140.dp of padding and
        // two 15.dp spacers is split three ways. For example, 1200.dp leaves 1030, about 343.3.dp
        // per tile, with the width kept square by aspectRatio.
        Column(modifier = Modifier.padding(vertical = 70.dp), verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = background,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = tileDigitStyle
                ) { LineUI() }

                DateText(pattern = "M月d日 EE", modifier = Modifier.padding(start = 10.dp, top = 15.dp), style = smallTextStyle)
            }

            Spacer(Modifier.height(15.dp))

            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = background,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = tileDigitStyle
                ){ LineUI() }
                // As in landscape, tapping the text calls launchCityActivity, and the string
                // resource shows while weatherText is null.
                val cityPickerClick = Modifier.onClick { ClockSkinBase.launchCityActivity(ctx) }
                Text(weatherText.value ?: stringResource(id = R.string.no_weather_city_toast),modifier= cityPickerClick.padding(start = 10.dp, top = 15.dp), style = smallTextStyle)
            }

            Spacer(Modifier.height(15.dp))

            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = background,
                    formatter = ClockUnit.Second,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = tileDigitStyle
                ){ LineUI() }
            }

        }
    }

    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        // Has no padding and uses 5.dp spacers. No LiveData is observed and no effect runs, so the
        // preview needs no live data.
        Column(verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.TopStart) {
                TurnPageItems.turnPageItem(
                    modifier = previewBackground,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = previewDigitStyle
                ){ LineUIPreview() }

                DateText(pattern = "M月d日 EE", modifier = Modifier.padding(start = 3.dp, top = 3.dp), style = tinyTextStyle)
            }

            Spacer(Modifier.height(5.dp))

            Box(modifier = Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.TopStart) {
                TurnPageItems.turnPageItem(
                    modifier = previewBackground,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = previewDigitStyle
                ){ LineUIPreview() }
                // A fixed label replaces the live weather text, and no click modifier is attached.
                Text("天气",modifier= Modifier.padding(start = 3.dp, top = 3.dp), style = tinyTextStyle)
            }

            Spacer(Modifier.height(5.dp))

            // The seconds tile has no text over it, matching the full-size layouts.
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                TurnPageItems.turnPageItem(
                    modifier = previewBackground,
                    formatter = ClockUnit.Second,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = previewDigitStyle
                ){ LineUIPreview() }
            }
        }
    }

}
