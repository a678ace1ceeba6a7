package weather

import app.net2.WeatherRepository
import com.callato.weather.bean.Weather
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores a received weather in the cache under [key], then hands it to [onWeather]; a failed
 * request is only logged.
 */
class WeatherCallbackAdapter(
    private val key: String,
    private val onWeather: (Weather) -> Unit
) : Callback<Weather> {
    override fun onResponse(call: Call<Weather>, response: Response<Weather>) {
        // A null body (an error status or empty reply) ends here: nothing is cached and onWeather
        // is not called.
        val weather = response.body() ?: return
        // Cached before the callback, so onWeather can already read it from the cache.
        WeatherRepository.cache[key] = weather
        onWeather(weather)
    }

    override fun onFailure(call: Call<Weather>, t: Throwable) {
        t.printStackTrace()
    }
}
