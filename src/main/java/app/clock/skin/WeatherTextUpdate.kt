/*
 * Writes a display line built from location and weather state into shared text state whenever
 * update is called.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

class WeatherTextUpdate(
    private val location: State<Location?>,
    private val weather: State<Weather?>,
    private val text: MutableState<String?>,
) {

    fun update() {
        // If either input is null the text becomes null; otherwise city, condition and degree are
        // joined with spaces and ℃.
        text.value = if (location.value == null || weather.value == null) {
            null
        } else {
            "${location.value?.city} ${weather.value?.data?.observe?.weather} ${weather.value?.data?.observe?.degree}℃"
        }
    }
}
