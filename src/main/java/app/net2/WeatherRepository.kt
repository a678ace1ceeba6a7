package app.net2

import com.callato.weather.bean.Weather
import okhttp3.OkHttpClient

object WeatherRepository {
    // The weather server; the system property "weather.base.url" points it elsewhere (tests, local stand-in).
    val baseUrl: String
        get() = System.getProperty("weather.base.url", "https://wis.qq.com/")

    /**
     * Built once on first access by OkHttpClientFactory; lazy's default mode is synchronized, so
     * concurrent first reads share one client.
     */
    val client: OkHttpClient by lazy(OkHttpClientFactory)

    // Keyed by province + city (+ county, always "").
    val cache = HashMap<String, Weather>()
}
