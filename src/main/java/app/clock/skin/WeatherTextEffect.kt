/*
 * Writes a weather-only summary, the condition followed by the degree and ℃, into summaryState.
 * The location state serves only as a gate and is never shown.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

class WeatherTextEffect(
    private val locationState: State<Location?>,
    private val weatherState: State<Weather?>,
    private val summaryState: MutableState<String?>
) {
    fun update() {
        val location = locationState.value
        val weather = weatherState.value
        // A null location clears the text even when weather is present.
        if (location == null || weather == null) {
            summaryState.value = null
            return
        }

        val observe = weather.data?.observe
        // Reading observe once means both fields come from the same object; for example, Rain and
        // 12 give "Rain 12℃".
        summaryState.value = "${observe?.weather} ${observe?.degree}℃"
    }
}
