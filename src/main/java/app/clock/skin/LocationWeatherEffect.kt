/*
 * Writes "city weather degree℃" into the mutable state, or clears it to null when location or
 * weather is absent. ClockSkin4 runs it inside a LaunchedEffect.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

// 拼接城市、天气与温度文本，任一数据缺失时置空
fun LocationWeatherEffect(observedLocation: State<Location?>, observedWeather: State<Weather?>, degreeAndWeatherState: MutableState<String?>) {
    val location = observedLocation.value
    val weather = observedWeather.value
    // Both values must be present, so a half-loaded pair leaves the state null instead of showing
    // partial text.
    if (location != null && weather != null) {
        degreeAndWeatherState.value = "${observedLocation.value?.city} ${observedWeather.value?.data?.observe?.weather} ${observedWeather.value?.data?.observe?.degree}\u2103"
    } else {
        degreeAndWeatherState.value = null
    }
}
