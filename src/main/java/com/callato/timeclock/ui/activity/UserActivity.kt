/*
 * Shows the user screen with a status bar color of 0, which is fully transparent in ARGB. On every
 * resume it posts the saved location to its own ClockModel.
 */
package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.citypicker.UserScreen
import com.gyf.immersionbar.ImmersionBar
import com.callato.timeclock.clock.skin2.ClockModel
import app.prefs.LocationStore

class UserActivity : ComponentActivity() {
    private val clockModel by viewModels<ClockModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure the system bars with a transparent color
        ImmersionBar.with(this).apply {
            // Set directly on barParams before init() so init applies it.
            barParams.statusBarColor = 0
        }.init()
        setContent {
            UserScreen(this)
        }
    }
    override fun onResume() {
        super.onResume()
        //Location change
        clockModel.locationData.postValue(LocationStore.loadLocation())
    }
}
