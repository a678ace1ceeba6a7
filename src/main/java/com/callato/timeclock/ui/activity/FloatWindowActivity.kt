/*
 * Shows FloatWindow edge to edge, passing it an AdNative from FloatWindowAction(this, 0) and a
 * callback that runs FloatWindowAction(this, 1).
 */
package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.citypicker.FloatWindow
import app.timeclock.ui.FloatWindowAction
import com.callato.ads.AdNative

class FloatWindowActivity() : ComponentActivity() {

    /**
     * Built on first read inside setContent, after onCreate has begun; the cast throws if the
     * action returns no AdNative.
     */
    val adNativeLazy = lazy { FloatWindowAction(this, 0)() as AdNative }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { FloatWindow(adNativeLazy.value) { FloatWindowAction(this, 1)() } }
    }
}
