/*
 * Builds a one-line label from a city state and a weather state and writes it into a third state,
 * clearing it to null whenever either input is null.
 */
package app.clock.skin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

@Composable
fun CityWeatherLabelEffect(
    cityState: State<Location?>,
    weatherState: State<Weather?>,
    labelState: MutableState<String?>
) {

    // Keying on both values restarts the effect when either one changes, so the label follows
    // every update.
    LaunchedEffect(cityState.value, weatherState.value) {
        if (cityState.value != null && weatherState.value != null) {
            // Nested fields are not checked, so a missing weather or degree shows up as the text
            // null.
            labelState.value =
                "${cityState.value?.city} ${weatherState.value?.data?.observe?.weather} ${weatherState.value?.data?.observe?.degree}℃"
        } else {
            labelState.value = null
        }
    }
}
