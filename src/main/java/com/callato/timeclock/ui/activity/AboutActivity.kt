package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.toArgb
import app.citypicker.AboutScreen
import com.gyf.immersionbar.ImmersionBar
import ui.theme.ThemeColors

class AboutActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure the system bars
        ImmersionBar.with(this).fitsSystemWindows(true)
            // Applies the theme status bar color before init() commits the bar settings.
            .statusBarColorInt(ThemeColors.statusBar.toArgb()).init()
        setContent {
            AboutScreen(this)
        }
    }
}
