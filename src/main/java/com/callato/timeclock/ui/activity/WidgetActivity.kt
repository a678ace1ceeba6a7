/*
 * Hosts the widget gallery: onCreate turns on edge-to-edge drawing, then sets the Compose content
 * and passes this activity to WidgetComposeContent.
 */
package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.timeclock.ui.WidgetComposeContent

/**
 * Gallery of the home-screen widgets, opened from the main menu.
 */
class WidgetActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the content draws behind the system bars from its first
        // frame.
        enableEdgeToEdge()
        setContent {
            WidgetComposeContent(this@WidgetActivity)
        }
    }
}
