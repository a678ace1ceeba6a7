/*
 * Draws skin "0004" of the clock. The live landscape and portrait views both observe location and
 * weather LiveData from the ClockModel and rebuild a combined city, weather and temperature string
 * in a LaunchedEffect. They then pass that state, the location state, the context and this skin to
 * ClockLayoutComposable inside a ConstraintLayout, with variant 0 for landscape and 1 for
 * portrait. The preview views ignore the model and show a fixed "00:00" centered in the huge
 * style, and the landscape preview reuses the portrait preview.
 */
package app.clock.skin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.callato.timeclock.R
import com.callato.timeclock.clock.skin2.ClockModel

/**
 * 皮肤4实现
 */
class ClockSkin4 : ClockSkinBase("0004") {

    /**
     * Largest style, 170sp Ubuntu Mono in near-white. Turning off font padding keeps the text box
     * tight to the glyphs, so centering is not shifted by extra line space.
     */
    val hugeTextStyle = TextStyle(
        fontSize = 170.sp,
        color = Color(0xFFEEEEEE),
        fontFamily = FontFamily(Font(R.font.ubuntumono_regular)),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    val largeTextStyle = TextStyle(
        fontSize = 65.sp,
        color = Color(0xFF6DE4A2),
        fontFamily = FontFamily(Font(R.font.ubuntumono_regular)),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    /**
     * The caption and dot styles set no font family, so they use the default family instead of the
     * monospaced font.
     */
    val captionTextStyle = TextStyle(
        fontSize = 14.sp,
        color = Color(0xFFBBBBBB),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    val titleTextStyle = TextStyle(
        fontSize = 38.sp,
        fontFamily = FontFamily(Font(R.font.ubuntumono_regular)),
        color = Color(0xFFEEEEEE),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    val subtitleTextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.ubuntumono_regular)),
        color = Color(0xFF6DE4A2),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    val dotTextStyle = TextStyle(
        fontSize = 4.sp,
        color = Color(0xFFBBBBBB),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    // 通用横屏样式
    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        val context = LocalContext.current
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        // Holds the combined text across recompositions. It stays null until the effect below has
        // run with both values present.
        val degreeAndWeatherState = remember {
            mutableStateOf<String?>(null)
        }
        val locationData = observedLocation.value
        val secondTicker = observedWeather.value
        // Keyed on both observed values, so the effect restarts and recomputes the text each time
        // either value changes.
        LaunchedEffect(secondTicker,locationData){
            LocationWeatherEffect(observedLocation, observedWeather, degreeAndWeatherState)
        }
        ConstraintLayout {
            // Builds the layout with this ConstraintLayout scope and calls it at once through the
            // trailing (). Variant 0 selects landscape.
            ClockLayoutComposable(this, {}, this@ClockSkin4, context, observedLocation, degreeAndWeatherState, 0)()
        }
    }

    // 通用横屏预览样式
    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        previewPortrait(clockModel)
    }

    // 通用竖屏样式
    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val context = LocalContext.current
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        val degreeAndWeatherState = remember {
            mutableStateOf<String?>(null)
        }
        val locationData = observedLocation.value
        val secondTicker = observedWeather.value
        LaunchedEffect(secondTicker,locationData){
            LocationWeatherEffect(observedLocation, observedWeather, degreeAndWeatherState)
        }
        // Portrait keeps 80dp free at the bottom, while landscape has no padding.
        ConstraintLayout(modifier = Modifier.padding(bottom = 80.dp)) {
            ClockLayoutComposable(this, {}, this@ClockSkin4, context, observedLocation, degreeAndWeatherState, 1)()
        }
    }

    // 通用竖屏预览样式
    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        ConstraintLayout {
            val timeRef = createRef()
            BasicText(
                text = "00:00",
                modifier = Modifier.constrainAs(timeRef) {
                    // centerTo(parent) centers the text both horizontally and vertically.
                    centerTo(parent)
                },
                style = hugeTextStyle
            )
        }
    }

}
