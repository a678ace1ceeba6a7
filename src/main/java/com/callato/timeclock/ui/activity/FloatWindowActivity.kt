package com.callato.timeclock.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.timeclock.ui.FloatWindowAction

class FloatWindowActivity() : ComponentActivity() {

    /**
     * Lazy, so the action is created only on first use.
     */
    private val content by lazy { FloatWindowAction(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { LetterEntryScreen(this) }
    }
}
