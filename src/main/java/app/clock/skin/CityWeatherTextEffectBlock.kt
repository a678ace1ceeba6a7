/*
 * Writes a city, weather and temperature label into textState, reading both source states once per
 * call.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather
import kotlinx.coroutines.CoroutineScope

class CityWeatherTextEffectBlock(
    private val locationState: State<Location?>,
    private val weatherState: State<Weather?>,
    private val textState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null until both states hold values; for example city Paris, weather Sunny and
        // degree 21 give "Paris Sunny 21℃".
        textState.value = if (locationState.value != null && weatherState.value != null) {
            "${locationState.value?.city} ${weatherState.value?.data?.observe?.weather} ${weatherState.value?.data?.observe?.degree}℃"
        } else null
    }
}
