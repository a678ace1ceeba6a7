/*
 * Retrofit call for weather: a GET to weather/common under the base URL, with each argument sent
 * as the named query parameter.
 */
package app.net2

import com.callato.weather.bean.Weather
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    @GET("weather/common")
    fun getWeather(
        @Query("source") source: String,
        @Query("weather_type") weatherType: String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("county") county: String
    ): Call<Weather>
}
