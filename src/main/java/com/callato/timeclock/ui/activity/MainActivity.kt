/*
 * Hosts the main clock screen with both system bars hidden and the display kept on. Back presses
 * first close whatever mainModel.enabled marks as open, then need a second press within three
 * seconds to exit. Each resume reloads the saved location and clock skin into the two view models
 * and fetches weather for that location. The weather comes from WeatherRepository.cache on a hit,
 * otherwise from a Retrofit call, and both paths report to a WeatherUpdateHandler.
 */
package com.callato.timeclock.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.timeclock.ui.WeatherUpdateHandler
import com.bumptech.glide.c
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callato.timeclock.R
import com.callato.timeclock.clock.skin2.ClockModel
import com.callato.timeclock.ui.model.MainModel
import kotlin.math.abs
import app.net2.WeatherRepository
import app.net2.WeatherService
import app.prefs.LocationStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import weather.WeatherCallbackAdapter

class MainActivity : ComponentActivity() {
    /**
     * Time of the last press that showed the exit toast. At 0, the first press is always more than
     * 3000 ms away.
     */
    private var lastBackPressTime: Long = 0
    val clockModel by viewModels<ClockModel>()
    val mainModel: MainModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide both system bars; on EMUI 3.x hideBar also sets the navigation bar flag
        ImmersionBar.with(this@MainActivity).hideBar(BarHide.FLAG_HIDE_BAR).init()

        //Set the screen to always be on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent {
            MainScreen(this)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?):
            Boolean {
        // When enabled is true, a back press only posts false and is consumed. A null value skips
        // this step.
        mainModel.enabled.value?.let {
            if (keyCode == KeyEvent.KEYCODE_BACK && it) {
                mainModel.enabled.postValue(false)
                return true
            }
        }
        // Example: a press at 8000 shows the toast. A press at 10000 is 2000 ms later and falls
        // through to super. A press at 12000 is 4000 ms later and shows the toast again. abs keeps
        // the test working if the clock moves backwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && abs(lastBackPressTime - System.currentTimeMillis()) > 3000) {
            lastBackPressTime = System.currentTimeMillis()
            val message = getString(R.string.press_again_exit)
            // Replace the toast that may still be showing
            c.exitToast?.cancel()
            val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            c.exitToast = toast
            toast?.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //Location change
        clockModel.locationData.postValue(LocationStore.loadLocation())
        mainModel.configData.postValue(LocationStore.loadClockSkin())
        //Location get weather
        val location = LocationStore.loadLocation()
        if (location != null) {
            val cache = WeatherRepository.cache
            var province: String = location.province ?: ""
            var city: String = location.city ?: ""
            // county stays empty, so the key and the request use only province and city.
            var county = ""
            val onResponse = WeatherUpdateHandler(this)
            val key = "$province$city$county"

            // A cache hit calls the handler at once, within onResume, with no network call.
            val cachedValue = cache[key]
            if (cachedValue != null) {
                onResponse.invoke(cachedValue)
            } else {
            // The service is rebuilt on each cache miss. enqueue runs asynchronously, and the
            // adapter gets the same key along with the handler.
            Retrofit.Builder()
                .baseUrl(WeatherRepository.baseUrl)
                .client(WeatherRepository.client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherService::class.java)
                .getWeather("pc", "observe", province, city, county)
                .enqueue(
                    WeatherCallbackAdapter(
                        key,
                        onResponse
                    )
                )
            }

        }
    }

}
