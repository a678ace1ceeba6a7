/*
 * Posts a Weather to clockModel.weatherData only when its data and data.observe.weather are
 * non-null; otherwise the previous value stays.
 */
package app.timeclock.ui

import com.callato.timeclock.ui.activity.MainActivity
import com.callato.weather.bean.Weather

class WeatherUpdateHandler(val activity: MainActivity) : Function1<Weather, Unit> {
    override fun invoke(weather: Weather) {
        val data = weather.data
        if (data != null && data.observe?.weather != null) {
            activity.clockModel.weatherData.postValue(weather)
        }
    }
}
