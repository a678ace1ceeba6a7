/*
 * Recomputes a city and weather summary string into summaryState, and clears it to null while
 * either source state is empty. Callers invoke update after the location or weather state changes.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

class CityWeatherTextUpdater(
    private val cityState: State<Location?>,
    private val weatherState: State<Weather?>,
    private val summaryState: MutableState<String?>
) {

    fun update() {
        val city = cityState.value
        val weather = weatherState.value
        // The if-expression makes a single write to summaryState on every path, either null or the
        // formatted text.
        summaryState.value =
            if (city == null || weather == null) {
                null
            } else {
                val currentCity = cityState.value
                // The safe calls keep the template null-tolerant: missing data or observe fields
                // appear as the text "null" rather than throwing.
                val currentWeather = weatherState.value
                "${currentCity?.city} ${currentWeather?.data?.observe?.weather} " +
                    "${currentWeather?.data?.observe?.degree}℃"
            }
    }
}
