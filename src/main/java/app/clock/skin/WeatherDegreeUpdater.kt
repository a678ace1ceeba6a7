/*
 * Writes a weather and temperature label, without the city, into textState, reading both states
 * once per call.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather
import kotlinx.coroutines.CoroutineScope

private class WeatherDegreeUpdater(
    private val locationState: State<Location?>,
    private val weatherState: State<Weather?>,
    private val textState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Location must still be non-null even though only weather fields enter the text; for
        // example Sunny and 21 give "Sunny 21℃".
        textState.value = if (locationState.value != null && weatherState.value != null) {
            "${weatherState.value?.data?.observe?.weather} ${weatherState.value?.data?.observe?.degree}℃"
        } else null
    }
}
