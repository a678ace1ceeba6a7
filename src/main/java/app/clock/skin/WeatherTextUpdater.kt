/*
 * Writes a "city weather degree" string ending in the degree Celsius sign into textState when both
 * location and weather hold values, and otherwise sets it to null. Nothing here observes the
 * states, so the text changes only when update runs.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

private class WeatherTextUpdater(
    private val locationState: State<Location?>,
    private val weatherState: State<Weather?>,
    private val textState: MutableState<String?>
) {
    fun update() {
        // Only the two outer values are checked. A null observe or field inside them shows up as
        // the text "null".
        if (locationState.value != null && weatherState.value != null) {
            textState.value =
                "${locationState.value?.city} ${
                    weatherState.value?.data?.observe?.weather
                } ${weatherState.value?.data?.observe?.degree}\u2103"
        } else {
            textState.value = null
        }
    }
}
