package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.timeclock.ui.ClockSkinComposeContent
import com.callato.ads.AdNative

/**
 * The skin picker: tabs of faces; choosing one saves it and returns to the clock.
 */
class ClockSkinActivity : ComponentActivity() {
    /** Loads the reward videos that unlock locked faces; its ads end with this activity. */
    val skinAdNative by lazy { AdNative(this, lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ClockSkinComposeContent(this, 1) returns the composable, which the trailing call then
        // runs inside setContent.
        setContent { ClockSkinComposeContent(this, 1)() }
    }
}
