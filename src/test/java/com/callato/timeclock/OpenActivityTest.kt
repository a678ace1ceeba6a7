/*
 * Tests the launcher activity OpenActivity on a first start and on later starts, where the stored
 * privacy flag decides the path. Without the flag, a dialog asks for consent and refusing finishes
 * the activity. Agreeing stores the flag and fetches the remote config from a signed stub server,
 * which starts the ad SDK, shows a splash ad and then starts MainActivity. With the flag already
 * set, no dialog shows and an NTP stub supplies the time offset. reset() clears the shared
 * singletons and the NTP property so that each test starts from the same state.
 */
package com.callato.timeclock

import android.view.View
import app.ads.FeatureFlags
import app.ads.StubServer
import app.ads.adTexts
import app.ads.idleUntil
import app.ads2.AdSdkState
import app.network.ApiConfig
import app.network.RequestSigner
import app.telemetry.ClockSettings
import app.widget.CommonUtils
import com.callato.timeclock.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread
import kotlin.math.abs
import ntp.queryNtpOffset
import java.net.DatagramSocket
import java.net.InetAddress

/** The launcher: privacy consent, remote config, ad SDK start, splash ad, NTP sync, MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OpenActivityTest {
    private val prefs get() = ClockSettings.getInstance().sharedPrefs

    @Before
    fun reset() {
        // These singletons live across tests in one run, so the flags, SDK state, time offset,
        // base URL and NTP server property are cleared before each test.
        FeatureFlags.initialized = false
        FeatureFlags.config = null
        AdSdkState.initialized = false
        CommonUtils.timeOffset = 0
        ApiConfig.baseUrl = null
        System.clearProperty("ntp.servers")
    }

    @Test
    fun aFirstStartAsksForConsentAndRefusingQuits() {
        val activity = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // but1 is the refusing button: it finishes the activity and leaves privacy false.
        dialog.findViewById<View>(R.id.but1)!!.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(prefs.getBoolean("privacy", false))
    }

    @Test
    fun agreeingFetchesTheConfigStartsTheSdkAndShowsTheSplashThenMain() {
        // The store starts with the ad config record that the start command gives it.
        StubServer("config_server.py", "clock-key", "clock-salt", "../stubs/servers/ad_config.json").use { server ->
            ApiConfig.baseUrl = "http://127.0.0.1:${server.port}/"
            // The signer uses the same key and salt that the stub server was started with.
            RequestSigner.appKey = "clock-key"
            RequestSigner.salt = "clock-salt"
            val activity = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.but2)!!.performClick()
            assertTrue(prefs.getBoolean("privacy", false))
            // Allows up to 10000 ms for the config fetch and SDK start to put the splash ad into
            // the container. Exactly one ad text then has to show, carrying the configured id.
            assertTrue(idleUntil(10000) { adTexts(activity.container).isNotEmpty() })
            assertTrue(adTexts(activity.container).single().startsWith("广告 887100"))
            // showVersionCode is taken from the stub's config record and has to come out as 1.
            assertEquals(1L, FeatureFlags.showVersionCode)
            assertTrue(AdSdkState.initialized)
            // MainActivity is not started while the splash ad is showing, only after it.
            assertNull(shadowOf(activity).peekNextStartedActivity())
            assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            assertEquals(MainActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component!!.className)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aSecondStartSkipsTheDialogAndTakesTheNtpOffset() {
        // commit() writes at once, so the launcher sees consent as already given.
        prefs.edit().putBoolean("privacy", true).commit()
        StubServer("ntp_server.py", "5000").use { ntp ->
            System.setProperty("ntp.servers", "127.0.0.1:${ntp.port}")
            val activity = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
            assertNull(ShadowDialog.getLatestDialog())
            // The stub was started with 5000, and the offset has to land within 1000 ms of it.
            assertTrue(idleUntil { abs(CommonUtils.timeOffset - 5000) < 1000 })
            // With no config store the splash step gives up and MainActivity follows.
            assertTrue(idleUntil(40000) { shadowOf(activity).peekNextStartedActivity() != null })
        }
    }

    @Test
    fun aSilentNtpServerDoesNotHoldItsThread() {
        // A bound UDP port that never answers.
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { silent ->
            val task = thread(isDaemon = true) { queryNtpOffset("127.0.0.1:${silent.localPort}", mutableListOf()) }
            // The thread gets at most 20 s to end. It has to end on its own, which shows that the
            // query gives up on a port that never answers.
            task.join(20_000)
            assertFalse(task.isAlive)
        }
    }
}
