/*
 * Same logic as LocationWeatherEffect with different parameter names: it writes "city weather
 * degree℃" to degreeState, or null if either input is empty.
 */
package app.clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.callato.timeclock.bean.Location
import com.callato.weather.bean.Weather

// 拼接城市、天气与温度文本，任一数据缺失时置空
fun LocationWeatherEffectAlt(locationState: State<Location?>, weatherState: State<Weather?>, degreeState: MutableState<String?>) {
    val location = locationState.value
    val weather = weatherState.value
    if (location != null && weather != null) {
        degreeState.value = "${locationState.value?.city} ${weatherState.value?.data?.observe?.weather} ${weatherState.value?.data?.observe?.degree}\u2103"
    } else {
        degreeState.value = null
    }
}
