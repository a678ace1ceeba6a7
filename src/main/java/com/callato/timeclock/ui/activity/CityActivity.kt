package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.timeclock.ui.CityDataHandler
import app.timeclock.ui.CityJsonLoader
import app.timeclock.ui.CityScreenContent
import com.callato.timeclock.ui.model.CityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CityActivity : ComponentActivity() {

    val cityViewModel: CityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Content is set first, so the screen shows before the city data has loaded.
        setContent { CityScreenContent(this, cityViewModel)() }

        // Load the city data in the background, then hand it over on the main thread
        val cities = lifecycleScope.async(Dispatchers.IO) {
            CityJsonLoader(this@CityActivity).load()
        }
        // Awaiting on Main means initData runs on the main thread once loading finishes, unless the
        // activity is destroyed first.
        lifecycleScope.launch {
            CityDataHandler(this@CityActivity).invoke(cities.await())
        }
    }
}
