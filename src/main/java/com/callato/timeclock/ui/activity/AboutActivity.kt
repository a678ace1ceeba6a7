package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.toArgb
import com.gyf.immersionbar.i_2
import ui.theme.ThemeColors

class AboutActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure the system bars
        i_2.j(this).apply {
            h.h = true
            // Sets l to 4 only when it is still 0, so a value already set is kept.
            if (l == 0) {
                l = 4
            }
            // Applies the theme status bar color before d() commits the bar settings.
            h.a = ThemeColors.statusBar.toArgb()
        }.d()
        setContent {
            AboutScreen(this)
        }
    }
}
