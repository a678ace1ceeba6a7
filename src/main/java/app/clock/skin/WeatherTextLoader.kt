/*
 * Combines two observed states into one display string and writes it to a third state. Each call
 * to load reads the current location and weather values and rebuilds the text from them.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

/**
 * Builds the "city weather degree℃" line into [textState], or clears it
 * while the location or the weather is missing.
 */
class WeatherTextLoader(
        val locationState: State<Location?>,
        val weatherState: State<Weather?>,
        val textState: MutableState<String?>
) {
        fun load() {
            // The text is set only when both inputs are present; otherwise it becomes null, never
            // a partial line.
            if (locationState.value != null && weatherState.value != null) {
                textState.value =
                        buildString {
                            // If city or any nested weather field is null, the builder appends the
                            // word null in its place, giving, say, "Paris null 21℃".
                            append(locationState.value?.city)
                            append(' ')
                            append(weatherState.value?.data?.observe?.weather)
                            append(' ')
                            append(weatherState.value?.data?.observe?.degree)
                            append('℃')
                        }
            } else {
                textState.value = null
            }
        }
    }
