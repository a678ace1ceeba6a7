/*
 * Checks start-up wiring. The application that Robolectric creates has to be the one published as
 * MyApplication.instance and as CommonUtils.application, with the channel official and
 * ClockSettings set up. MainActivity has to reach RESUMED through a full setup().
 */
package com.callato.timeclock

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.telemetry.ClockSettings
import app.widget.CommonUtils
import com.callato.timeclock.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationReadsItsChannelAndSetsItsStores() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        assertSame(app, MyApplication.instance)
        assertSame(app, CommonUtils.application)
        // CommonUtils.info has to be non-null once the application has started, and it carries the
        // channel.
        assertEquals("official", CommonUtils.info!!.channel)
        assertNotNull(ClockSettings.instance)
    }

    @Test
    fun mainActivityIsCreatedAndResumed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }
}
