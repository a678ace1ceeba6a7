/*
 * Draws clock skin 8 in three arrangements: a live landscape row, a live portrait column, and a
 * smaller static preview used for both orientations. Each live layout observes the model's weather
 * and location LiveData as Compose state and hands them, with a remembered location string, to
 * WeatherLocationEffect. It then shows that string under an image dial and two DateText lines. The
 * location line falls back to a fixed placeholder until the string is set, and tapping it opens
 * the city picker through ClockSkinBase.launchCityActivity.
 */
package app.clock.skin

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock2.DateText
import app.clock2.ImageClock
import app.clock2.SystemTimeProvider
import app.divider.onClick
import com.callato.timeclock.R
import com.callato.timeclock.clock.skin2.ClockModel
import ui.theme.ThemeColors

/**
 * Clock skin with an image dial, time, date and a location/weather line.
 */
class ClockSkin8(skinId: String) : ClockSkinBase(skinId) {

    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        // observeAsState subscribes while this composable is in composition, so each new LiveData
        // value recomposes the layout; it starts from the LiveData's current value, which may be
        // null.
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        // Remembered so the text survives recomposition; it starts null and nothing in this method
        // writes it, so only WeatherLocationEffect can replace the placeholder.
        val location = remember { mutableStateOf<String?>(null) }
        // Read here during composition because the click lambda below is not composable and cannot
        // read LocalContext itself.
        val context = LocalContext.current
        WeatherLocationEffect(observedLocation, observedWeather, location)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // padding is applied before fillMaxHeight and aspectRatio(1f), so the dial is a square
            // as tall as the row minus 120 dp: a 600 dp tall row gives a 480 x 480 dp dial.
            ImageClock(
                Modifier
                    .padding(vertical = 60.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                painterResource(id = R.drawable.skin8_dot),
                painterResource(id = R.drawable.skin8_hour),
                painterResource(id = R.drawable.skin8_minute),
                painterResource(id = R.drawable.skin8_second),
                SystemTimeProvider,
                { ClockSkinLambdas.Skin8LandscapeBackground() }
            )
            Spacer(modifier = Modifier.width(75.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                DateText(
                    pattern = "HH:mm",
                    color = ThemeColors.clockTextColor,
                    fontSize = 45.sp,
                    fontFamily = FontFamily(Font(R.font.dialog_time))
                )
                Spacer(modifier = Modifier.height(15.dp))
                DateText(
                    pattern = "M月d日 EE",
                    color = ThemeColors.infoTextColor,
                    fontSize = 15.sp
                )
                Spacer(modifier = Modifier.height(15.dp))
                // Shows the fixed placeholder while location is still null; tapping it calls
                // ClockSkinBase.launchCityActivity, which opens the city picker from the hosting
                // Activity.
                Text(
                    text = location.value ?: "获取位置天气",
                    color = ThemeColors.infoTextColor,
                    fontSize = 15.sp,
                    modifier = Modifier.onClick {
                        ClockSkinBase.launchCityActivity(context)
                    }
                )
            }
        }
    }

    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        // Both orientations share one preview, so any change to previewPortrait also changes the
        // landscape preview.
        previewPortrait(clockModel)
    }

    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        val location = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        WeatherLocationEffect(observedLocation, observedWeather, location)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The three weights split the column's leftover height 15:4:23 after the fixed-height
            // children: with 420 dp left over, 150 dp goes above the dial, 40 dp between dial and
            // time, and 230 dp below the location line, which pushes the block toward the top.
            Spacer(modifier = Modifier.weight(15f))
            // Width fills the column minus 60 dp on each side and aspectRatio keeps the dial
            // square: a 400 dp wide screen gives a 280 x 280 dp dial.
            ImageClock(
                Modifier
                    .padding(horizontal = 60.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                painterResource(id = R.drawable.skin8_dot),
                painterResource(id = R.drawable.skin8_hour),
                painterResource(id = R.drawable.skin8_minute),
                painterResource(id = R.drawable.skin8_second),
                SystemTimeProvider,
                { ClockSkinLambdas.Skin8PortraitBackground() }
            )
            Spacer(modifier = Modifier.weight(4f))
            DateText(
                pattern = "HH:mm",
                color = ThemeColors.clockTextColor,
                fontSize = 45.sp,
                fontFamily = FontFamily(Font(R.font.dialog_time))
            )
            Spacer(modifier = Modifier.height(15.dp))
            DateText(
                pattern = "M月d日 EE",
                color = ThemeColors.infoTextColor,
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Mirrors the landscape location line.
            Text(
                text = location.value ?: "获取位置天气",
                color = ThemeColors.infoTextColor,
                fontSize = 15.sp,
                modifier = Modifier.onClick {
                    ClockSkinBase.launchCityActivity(context)
                }
            )
            Spacer(modifier = Modifier.weight(23f))
        }
    }

    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        // Reads nothing from clockModel: the location line is always the placeholder and no
        // weather or location is observed, so the preview does not depend on loaded data.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ImageClock(
                Modifier
                    .padding(horizontal = 35.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                painterResource(id = R.drawable.skin8_dot),
                painterResource(id = R.drawable.skin8_hour),
                painterResource(id = R.drawable.skin8_minute),
                painterResource(id = R.drawable.skin8_second),
                SystemTimeProvider,
                { ClockSkinLambdas.Skin8PreviewBackground() }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Sizes here are 15 sp for the time and 5 sp for date and location, with 35 dp dial
            // padding, against 45 sp, 15 sp and 60 dp in the live layouts.
            DateText(
                pattern = "HH:mm",
                color = ThemeColors.clockTextColor,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.dialog_time))
            )
            Spacer(modifier = Modifier.height(5.dp))
            DateText(pattern = "M月d日 EE", color = ThemeColors.infoTextColor, fontSize = 5.sp)
            Spacer(modifier = Modifier.height(5.dp))
            Text(text = "获取位置天气", color = ThemeColors.infoTextColor, fontSize = 5.sp)
        }
    }

}
