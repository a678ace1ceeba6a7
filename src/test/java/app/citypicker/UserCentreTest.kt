/*
 * Drives the user-centre screens under Robolectric and checks row navigation, the personal-ad
 * switch, the help tip dialog, the static text screens and the feedback path through to the store.
 * Every activity comes from open(), which runs the looper for 300 ms so Compose content is laid
 * out before Screen reads or taps its semantics tree. Navigation is read from the shadow's queue
 * of started intents, so each tap is followed by exactly one read before the next tap. The ad and
 * feedback tests set process-wide objects themselves (the FeatureFlags cache, the TTAdSdk config,
 * ApiConfig and RequestSigner) before opening any screen.
 */
package app.citypicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ads.FeatureFlags
import app.ads.StubServer
import app.network.ApiConfig
import app.network.RemoteConfigService
import app.network.RequestSigner
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.callato.general.ui.activity.FeedbackActivity
import com.callato.general.ui.activity.PrivacyPolicyActivity
import com.callato.general.ui.activity.UserAgreementActivity
import com.callato.timeclock.R
import com.callato.timeclock.ui.activity.AboutActivity
import com.callato.timeclock.ui.activity.CityActivity
import com.callato.timeclock.ui.activity.ContactUsActivity
import com.callato.timeclock.ui.activity.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class UserCentreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * setup() creates, starts and resumes the activity; the 300 ms of looper steps that follow let
     * the first composition and any posted work settle before the test reads the screen.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().get().also { Screen.idleUntil(300) }

    @Test
    fun eachRowOpensItsScreen() {
        val activity = open(UserActivity::class.java)
        // Screen.tap matches a row by prefix, so each label must be the start of its row's text,
        // and the first clickable in drawing order wins if two rows begin the same way.
        listOf(
            "Contact us" to ContactUsActivity::class.java, "Feedback" to FeedbackActivity::class.java,
            "Privacy policy" to PrivacyPolicyActivity::class.java, "User agreement" to UserAgreementActivity::class.java,
            "About us" to AboutActivity::class.java, "City setting" to CityActivity::class.java,
        ).forEach { (row, screen) ->
            Screen.tap(activity, row)
            // nextStartedActivity removes the intent from the shadow's queue, so each assertion
            // consumes only the intent its own tap produced; a row that starts nothing leaves null
            // there and the component read fails the test.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        Screen.tap(activity, "Join the user group")
        // This row does not open an activity but a URI with ACTION_VIEW, and only the URI's host
        // is checked.
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("beian.miit.gov.cn", link.data!!.host)
        // The title's back icon is the first tappable node.
        Screen.tap(Screen.clickables(activity.window.decorView).first())
        // isFinishing turns true once finish() is called, so the back action is confirmed without
        // waiting for the activity to be destroyed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personalAdSwitchPersistsAndReachesTheSdk() {
        // The ad store is a lazy built once per process: give it this test's application.
        FeatureFlags.cache.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(FeatureFlags.cache, KeyValueStore(app))
        // The SDK needs a config object before the switch can write into it; sdkData reads the
        // private config and its data string by reflection on each call, so every assertion sees
        // the current value.
        TTAdSdk.init(app, TTAdConfig.Builder().appId("5001234").appName("Time Clock").build())
        val sdkData = {
            val config = TTAdSdk::class.java.getDeclaredField("config").apply { isAccessible = true }.get(null)
            TTAdConfig::class.java.getDeclaredField("data").apply { isAccessible = true }.get(config) as String
        }
        // Tappable nodes: back, help tip, switch.
        fun flip(activity: AboutActivity) = Screen.tap(Screen.clickables(activity.window.decorView)[2])

        // Starting from this test's fresh store, one tap on the first About screen leaves the
        // switch off.
        flip(open(AboutActivity::class.java))
        // The default passed is true, so this passes only if false was actually written; the check
        // after the second tap uses the opposite default for the same reason.
        assertFalse(FeatureFlags.getCache().sharedPreferences.getBoolean("PersonalAdOpen", true))
        // The SDK's data string must now carry "value":"0", showing the switch reaches the SDK as
        // well as the store.
        assertTrue(sdkData().contains("\"value\":\"0\""))
        // A new About screen starts from the stored "off", so one tap turns it back on.
        flip(open(AboutActivity::class.java))
        assertTrue(FeatureFlags.getCache().sharedPreferences.getBoolean("PersonalAdOpen", false))
        assertTrue(sdkData().contains("\"value\":\"1\""))
    }

    @Test
    fun helpTipOpensAndCloses() {
        val activity = open(AboutActivity::class.java)
        // Index 1 is the help tip, by the same drawing order that puts back at 0 and the switch at
        // 2.
        Screen.tap(Screen.clickables(activity.window.decorView)[1])
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The tip lives in the dialog's own window, so its semantics are read from the dialog's
        // decor view, not the activity's.
        val tip = Screen.nodes(dialog.window!!.decorView).map(Screen::text)
        assertTrue(tip.contains(app.getString(R.string.personal_ad_tip)))
        // The close button is matched by its whole text, not by the prefix match Screen.tap uses.
        Screen.tap(Screen.clickables(dialog.window!!.decorView).first { Screen.text(it) == "I got it" })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun contactUsShowsItsTextAndGoesBack() {
        val activity = open(ContactUsActivity::class.java)
        val texts = Screen.texts(activity)
        // Both texts are compared with resource values, so the test follows whatever locale the
        // resources resolve to; Screen.texts drops nodes with no text.
        assertTrue(texts.contains(app.getString(R.string.contact_us_value)))
        assertTrue(texts.contains(app.getString(R.string.str_contact_us_hint)))
        Screen.tap(Screen.clickables(activity.window.decorView).first())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackPrivacyAndAgreementOpenAndGoBack() {
        // These three screens use plain views, so the title and back button are found by view id
        // and clicked with performClick.
        listOf(
            PrivacyPolicyActivity::class.java to "Privacy policy", UserAgreementActivity::class.java to "User agreement",
            FeedbackActivity::class.java to "Feedback",
        ).forEach { (type, title) ->
            val activity = open(type)
            // A layout without the title id makes findViewById return null and the !! fails the
            // test.
            assertEquals(title, activity.findViewById<TextView>(R.id.title)!!.text.toString())
            activity.findViewById<View>(R.id.back)!!.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun feedbackReachesTheStoreAndAnEmptyTextSendsNothing() {
        // The server gets the same key and salt that RequestSigner is set to below, so both sides
        // share them; use closes the server even when an assertion fails.
        StubServer("config_server.py", "clock-key", "clock-salt").use { server ->
            ApiConfig.baseUrl = "http://127.0.0.1:${server.port}/"
            RequestSigner.appKey = "clock-key"
            RequestSigner.salt = "clock-salt"
            val feedback = open(FeedbackActivity::class.java)
            // With both fields empty, submit must leave the screen open; the record check at the
            // end confirms this first click stored nothing.
            feedback.findViewById<View>(R.id.submit)!!.performClick()
            assertFalse(feedback.isFinishing)
            feedback.findViewById<TextView>(R.id.value)!!.text = "The flip clock is hard to read"
            feedback.findViewById<TextView>(R.id.user)!!.text = "me@example.com"
            feedback.findViewById<View>(R.id.submit)!!.performClick()
            // The toast and finishing are checked right after the click; the upload may still be
            // under way, hence the polling below.
            assertEquals(app.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast())
            assertTrue(feedback.isFinishing)
            var records = emptyList<Pair<String, String>>()
            // Polls up to 10 s in 100 ms looper steps; records keeps the last fetch, so the
            // assertion sees the value that ended the wait, or an empty list after a timeout.
            Screen.idleUntil(10000) {
                records = RemoteConfigService.fetch(FeedbackActivity.FEEDBACK_CLASS).map { it.json.getString("value") to it.json.getString("user") }
                records.isNotEmpty()
            }
            // Exactly one pair proves the empty submit stored nothing and the filled one stored
            // its text and user once.
            assertEquals(listOf("The flip clock is hard to read" to "me@example.com"), records)
        }
    }
}
