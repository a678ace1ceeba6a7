/*
 * Suspend block for a coroutine launcher that rebuilds a caption from the current location and
 * weather states.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather
import kotlinx.coroutines.CoroutineScope

class LocationWeatherTextSync(
    val location: State<Location?>,
    val weather: State<Weather?>,
    val textState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (location.value != null && weather.value != null) {
            // Inner fields such as data or observe can still be null, and the template then
            // inserts the text null.
            textState.value = "${location.value?.city} ${weather.value?.data?.observe?.weather} ${weather.value?.data?.observe?.degree}℃"
        } else {
            textState.value = null
        }
    }
}
