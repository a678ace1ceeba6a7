/*
 * Checks that the main screen fetches weather for the saved location from a local server started
 * by a Python script, caches it in WeatherRepository.cache under province plus city, and shows it
 * on the face as a text ending in ℃. JUnit makes a new instance per test, so the field
 * initialisers start one server process per test and @After destroys it. @Before points the
 * weather.base.url property at that port and clears the cache, so an entry left by an earlier test
 * can't satisfy a later one.
 */
package app.citypicker

import app.net2.WeatherRepository
import app.prefs.LocationStore
import com.callato.timeclock.bean.Location
import com.callato.timeclock.ui.activity.MainActivity
import com.callato.weather.bean.Weather
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    // The weather stand-in on a free 127.0.0.1 port (the first line it prints).
    private val server = ProcessBuilder("python3", "../stubs/servers/weather_server.py", "0").start()
    /**
     * The script is started with port 0 and prints the port it bound as its first line; readLine
     * blocks until then.
     */
    private val port = server.inputStream.bufferedReader().readLine().trim().toInt()

    @Before
    fun pointAtStandIn() {
        System.setProperty("weather.base.url", "http://127.0.0.1:$port/")
        WeatherRepository.cache.clear()
    }

    @After
    fun stop() = server.destroy()

    private fun startMain(province: String, city: String): MainActivity {
        // The location is saved as JSON before the activity is built, so it is in place when setup
        // runs.
        LocationStore.requirePrefs().saveString("location", Gson().toJson(Location(province, city, "")))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The weather line is the only text expected to end in ℃; null means no weather is shown yet.
     */
    private fun faceText(activity: MainActivity) = Screen.texts(activity).firstOrNull { it.endsWith("℃") }

    @Test
    fun fetchesOnceCachesAndShowsOnTheFace() {
        val activity = startMain("广东省", "广州市")
        Screen.idleUntil { faceText(activity) != null }
        // The cache key is the province and city joined with no separator.
        val observe = WeatherRepository.cache["广东省广州市"]!!.data.observe
        assertEquals("多云", observe.weather)
        assertEquals("广州市 多云 ${observe.degree}℃", faceText(activity))

        // Back on the screen, the cached entry is shown and nothing is asked again.
        server.destroy()
        // The server is already gone when this entry is put in by hand, so the second screen
        // showing 30℃ can only have come from the cache.
        WeatherRepository.cache["广东省广州市"] = Gson().fromJson(
            """{"data":{"observe":{"weather":"晴","degree":"30"}}}""", Weather::class.java
        )
        Robolectric.buildActivity(MainActivity::class.java).setup().get().let { again ->
            Screen.idleUntil { faceText(again) != null }
            assertEquals("广州市 晴 30℃", faceText(again))
        }
    }

    @Test
    fun unknownCityOrFailedRequestLeavesNoWeather() {
        val unknown = startMain("火星省", "火星市")
        // An unknown city still gets a cache entry; the extra 500 ms lets any late update land
        // before asserting that nothing is shown.
        assertTrue(Screen.idleUntil { WeatherRepository.cache.containsKey("火星省火星市") })
        Screen.idleUntil(500)
        assertNull(unknown.clockModel.weatherData.value)
        assertNull(faceText(unknown))

        server.destroy()
        // waitFor ensures the process has exited, so the next request fails instead of racing the
        // shutdown.
        server.waitFor()
        val failed = startMain("广东省", "广州市")
        Screen.idleUntil(2000)
        // Unlike the unknown city, a failed request leaves no cache entry.
        assertFalse(WeatherRepository.cache.containsKey("广东省广州市"))
        assertNull(failed.clockModel.weatherData.value)
    }
}
