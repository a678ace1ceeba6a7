/*
 * Turns the observed location and weather into one line of city, condition and degree with ℃, or
 * clears that line to null when either is missing.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

fun writeCityWeatherText(
    location: State<Location?>,
    weather: State<Weather?>,
    weatherText: MutableState<String?>
) {
    val loadedLocation = location.value
    val loadedWeather = weather.value
    // Both outer values must be loaded. A null city or condition inside them still gives a string:
    // "Paris Sunny 21℃" for city Paris, condition Sunny and degree 21.
    if (loadedLocation != null && loadedWeather != null) {
        val temperature = weather.value?.data?.observe?.degree
        weatherText.value = "${location.value?.city} ${weather.value?.data?.observe?.weather} $temperature℃"
    } else {
        weatherText.value = null
    }
}
