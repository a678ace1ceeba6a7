/*
 * Draws a clock skin with an analog dial beside or above a digital time, a date line and a
 * tappable weather line, for landscape and portrait, plus scaled-down previews. Both live layouts
 * observe the model's weather and location LiveData as Compose state. They keep the weather text
 * in a remembered holder and pass it to CityWeatherTextEffectBlock whenever either observed value
 * changes. Previews draw the same pieces at smaller sizes, with a fixed label and no observation
 * or click handling.
 */
package app.clock.skin

import com.callato.timeclock.R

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import ui.theme.ThemeColors
import com.callato.timeclock.clock.skin2.ClockModel

class ClockSkin7(skinId: String) : ClockSkinBase(skinId) {

    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        // observeAsState recomposes on each new LiveData value; the state holds null until the
        // LiveData has emitted.
        val weather = clockModel.weatherData.observeAsState()
        val location = clockModel.locationData.observeAsState()
        // remember keeps this holder across recompositions, so the text lasts until the effect
        // writes a new one; null shows the fallback label below.
        val weatherTxt = remember {
            mutableStateOf<String?>(null)
        }
        val localContext = LocalContext.current
        // Refresh the weather text whenever the weather or the location changes
        LaunchedEffect(key1 = weather.value, key2 = location.value) {
            // Keyed on both values, the effect is cancelled and relaunched whenever either
            // changes; the block receives the coroutine scope and the weatherTxt holder that the
            // Text reads.
            CityWeatherTextEffectBlock(location, weather, weatherTxt).invoke(this)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // fillMaxHeight plus aspectRatio(1f) sizes a square from the row height: a 600dp row
            // leaves 480dp after 60dp top and bottom padding, so the dial is 480 by 480.
            ImageClock(
                Modifier
                    .padding(vertical = 60.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                painterResource(R.drawable.bg_clock),
                painterResource(R.drawable.bg_stick_hour),
                painterResource(R.drawable.bg_stick_min),
                null,
                SystemTimeProvider,
                {}
            )

            Spacer(modifier = Modifier.width(75.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // "HH:mm" gives a 24-hour time such as 21:05, in the bundled dinpro font.
                DateText(
                    "HH:mm", fontSize = 50.sp, color = ThemeColors.clockText, fontFamily = FontFamily(Font(R.font.dinpro))
                )
                Spacer(Modifier.height(15.dp))
                DateText(
                    "M月d日 EE", color = ThemeColors.infoText, fontSize = 15.sp
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The fallback label shows until weather text exists; tapping either opens the
                // city screen with the context captured during composition.
                Text(
                    text = weatherTxt.value ?: "获取位置天气",
                    modifier = Modifier.onClick { ClockSkinBase.launchCityActivity(localContext) },
                    color = ThemeColors.infoText,
                    fontSize = 15.sp
                )
            }
        }
    }

    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        // The landscape preview reuses the portrait column layout instead of a row.
        previewPortrait(clockModel)
    }

    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val weather = clockModel.weatherData.observeAsState()
        val location = clockModel.locationData.observeAsState()
        val weatherTxt = remember {
            mutableStateOf<String?>(null)
        }
        val localContext = LocalContext.current
        // Refresh the weather text whenever the weather or the location changes
        LaunchedEffect(key1 = weather.value, key2 = location.value) {
            CityWeatherTextEffectBlock(location, weather, weatherTxt).invoke(this)
        }

        Column (horizontalAlignment = Alignment.CenterHorizontally){
            // The three weights split the leftover height 15:4:23, so with 420dp free, 150dp go
            // above the dial, 40dp between the dial and the time, and 230dp below the weather
            // line.
            Spacer(modifier = Modifier.weight(15f))
            // The width fills the column minus 60dp on each side, and aspectRatio(1f) makes the
            // height equal to that width.
            ImageClock(
                Modifier
                    .padding(horizontal = 60.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                painterResource(R.drawable.bg_clock),
                painterResource(R.drawable.bg_stick_hour),
                painterResource(R.drawable.bg_stick_min),
                null,
                SystemTimeProvider,
                {}
            )

            Spacer(modifier = Modifier.weight(4f))
            DateText(
                "HH:mm", fontSize = 50.sp, color = ThemeColors.clockText, fontFamily = FontFamily(Font(R.font.dinpro))
            )
            Spacer(Modifier.height(15.dp))
            DateText(
                "M月d日 EE", color = ThemeColors.infoText, fontSize = 15.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = weatherTxt.value ?: "获取位置天气",
                modifier = Modifier.onClick { ClockSkinBase.launchCityActivity(localContext) },
                color = ThemeColors.infoText,
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.weight(23f))
        }
    }
    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        // Fixed small sizes and a static label, with no state, effect or click handler, so this
        // preview needs no live weather or location.
        Column (horizontalAlignment = Alignment.CenterHorizontally){
            ImageClock(
                Modifier
                    .padding(horizontal = 35.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                painterResource(R.drawable.bg_clock),
                painterResource(R.drawable.bg_stick_hour),
                painterResource(R.drawable.bg_stick_min),
                null,
                SystemTimeProvider,
                {}
            )

            Spacer(modifier = Modifier.height(15.dp))
            DateText(
                "HH:mm", fontSize = 17.sp, color = ThemeColors.clockText, fontFamily = FontFamily(Font(R.font.dinpro))
            )
            Spacer(Modifier.height(5.dp))
            DateText(
                "M月d日 EE", color = ThemeColors.infoText, fontSize = 5.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "获取位置天气",
                color = ThemeColors.infoText,
                fontSize = 5.sp
            )
        }
    }
}
