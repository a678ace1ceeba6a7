/*
 * Builds a "city condition degree℃" summary from the location and weather states and writes it to
 * summaryState. Each call to update recomputes it from the current state values.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

class CityWeatherTextEffect(
    private val cityState: State<Location?>,
    private val weatherState: State<Weather?>,
    private val summaryState: MutableState<String?>
) {
    fun update() {
        val locationValue = cityState.value
        val weatherValue = weatherState.value
        // Any missing input clears the summary, so stale text never outlives its source.
        if (locationValue == null || weatherValue == null) {
            summaryState.value = null
            return
        }

        // Null nested fields print as "null"; for example, Oslo, Snow, -3 gives "Oslo Snow -3℃".
        summaryState.value = "${cityState.value?.city} ${weatherValue.data?.observe?.weather} ${weatherValue.data?.observe?.degree}℃"
    }
}
