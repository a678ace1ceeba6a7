/*
 * Robolectric tests of the whole ad path. Each test resets the FeatureFlags and AdSdkState
 * singletons, feeds an AdConfig record through ConsentCallback, waits for the SDK to start, then
 * loads ads with AdNative. It checks which ad texts appear and whether the load ended through the
 * error or the next callback.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdSdkState
import app.ads2.RewardInteractionListener
import app.citypicker.PersonalAdSwitch
import app.compose.ConsentCallback
import app.network.JsonPayload
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.timeclock.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import storage.KeyValueStore
import kotlin.jvm.internal.Ref

/** The ad plumbing from a remote config record to ads shown through the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdPlumbingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun reset() {
        // These objects live for the whole process, so config, init flags and daily show counts
        // from an earlier test would otherwise carry over.
        FeatureFlags.initialized = false
        FeatureFlags.config = null
        AdSdkState.initialized = false
        AdSdkState.adShowCount.clear()
        // The ad store is a lazy built once per process: give it this test's application.
        FeatureFlags.cache.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(FeatureFlags.cache, KeyValueStore(app))
        // The content is replaced by one empty FrameLayout, so banner and splash views can be
        // found under a known container.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    /**
     * tag defaults to the "1" that load requests, so an entry matches unless a test sets another
     * tag.
     */
    private fun entry(type: String, id: String, tag: String = "1", showCount: Int = -1) = JSONObject()
        .put("type", type).put("id", id).put("tag", tag).put("show", true).put("showCount", showCount)
        .put("width", 320).put("height", 50)

    /** ConsentCallback kind 1 with one config record, as the launcher hands it over. */
    private fun startAds(showVersionCode: Int, vararg entries: JSONObject) {
        val adJson = JSONObject().put("appId", "5001234").put("appName", "Time Clock").put("show", true)
            .put("data", JSONArray(entries.toList()))
        // showVersionCode sits beside adJson, not inside it; 3 lets ads show in these tests, while
        // 0 blocks them.
        val record = JSONObject().put("adJson", adJson.toString()).put("showVersionCode", showVersionCode)
        ConsentCallback(app, 1).invoke(listOf(JsonPayload("AdConfig", record)))
        // The SDK finishes starting asynchronously, so the main looper is stepped until AdSdkState
        // reports it.
        idleUntil { AdSdkState.initialized }
    }

    /**
     * Each load uses a new AdNative with no lifecycle, records a failure as error and a finished
     * ad as next.
     */
    private fun load(type: AdType, into: ViewGroup?, calls: MutableList<String>) =
        AdNative(activity, null).loadAd(into, type, "1", { calls += "error" }, { calls += "next" })

    @Test
    fun configRecordStartsTheSdkAndFillsAdTool() {
        startAds(3, entry("splash", "887001"))
        assertTrue(FeatureFlags.initialized)
        assertEquals("5001234", FeatureFlags.config.appId)
        assertEquals(3L, FeatureFlags.showVersionCode)
        assertTrue(AdSdkState.initialized)
    }

    @Test
    fun splashPicksTheEntryByTagAndEndsWhenItCloses() {
        // The two splash entries differ only in tag, so only the one tagged "1", 887002, may be
        // drawn.
        startAds(3, entry("splash", "887001", tag = "2"), entry("splash", "887002"))
        val calls = mutableListOf<String>()
        load(AdType.splash, container, calls)
        idleUntil { adTexts(container).isNotEmpty() }
        assertTrue(adTexts(container).single().startsWith("广告 887002"))
        // No callback fires while the splash is still showing; next arrives only after it closes
        // by itself.
        assertTrue(calls.isEmpty())
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("next"), calls)
    }

    @Test
    fun bannerGoesInTheContainerAndCpOverTheActivity() {
        startAds(3, entry("banner", "887003"), entry("cp", "887004"))
        load(AdType.banner, container, mutableListOf())
        idleUntil { adTexts(container).isNotEmpty() }
        assertTrue(adTexts(container).single().startsWith("广告 887003"))
        assertEquals(View.VISIBLE, container.visibility)
        // cp gets no container, so its view is searched for under the activity's content root.
        load(AdType.cp, null, mutableListOf())
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(idleUntil { adTexts(content).any { it.startsWith("广告 887004") } })
    }

    @Test
    fun aVersionAboveShowVersionCodeGetsNoAd() {
        startAds(0, entry("banner", "887005"))
        val calls = mutableListOf<String>()
        load(AdType.banner, container, calls)
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("error"), calls)
        assertTrue(adTexts(container).isEmpty())
    }

    @Test
    fun theDailyShowCountCapsAnEntry() {
        startAds(3, entry("banner", "887006", showCount = 1))
        val calls = mutableListOf<String>()
        load(AdType.banner, container, calls)
        idleUntil { adTexts(container).isNotEmpty() }
        // A new container keeps the first banner's text from hiding a failure; with showCount 1,
        // this load must report error.
        load(AdType.banner, FrameLayout(activity), calls)
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("error"), calls)
    }

    @Test
    fun twoMatchingEntriesCountOneDisplay() {
        // With a cap of 2 on each entry, the second banner appears only if one display adds one,
        // not two, to the count the cap is checked against.
        startAds(3, entry("banner", "887009", showCount = 2), entry("banner", "887010", showCount = 2))
        load(AdType.banner, container, mutableListOf())
        idleUntil { adTexts(container).isNotEmpty() }
        val second = FrameLayout(activity)
        load(AdType.banner, second, mutableListOf())
        assertTrue(idleUntil { adTexts(second).isNotEmpty() })
    }

    @Test
    fun aRecordWithoutAdJsonShowsNoAd() {
        // The record has no adJson, so init still sets initialized but leaves config null.
        ConsentCallback(app, 1).invoke(listOf(JsonPayload("AdConfig", JSONObject().put("showVersionCode", 3))))
        assertTrue(FeatureFlags.initialized)
        assertNull(FeatureFlags.config)
        val calls = mutableListOf<String>()
        load(AdType.banner, container, calls)
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("error"), calls)
    }

    @Test
    fun anInvalidRewardGrantsNothingOnClose() {
        var rewarded = 0
        // onRewardArrived with false must leave nothing pending, so the close that follows grants
        // no reward.
        val listener = RewardInteractionListener(Ref.BooleanRef()) { rewarded++ }
        listener.onRewardArrived(false, 0, Bundle())
        listener.onAdClose()
        assertEquals(0, rewarded)
    }

    @Test
    fun onlyTheClosedRewardVideoRaisesTheUnlockGrade() {
        startAds(3, entry("video", "887007"))
        var unlocked = 0
        // requestSkinAd opens the try-again dialog first, and pressing play starts the video; the
        // unlock happens only when the video closes.
        requestSkinAd("skin0003", activity, AdNative(activity, null)) { unlocked++ }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.play)!!.performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        idleUntil { adTexts(content).any { it.startsWith("广告 887007") } }
        assertEquals(0, unlocked)
        assertFalse(FeatureFlags.isUnlocked(1, "skin0003"))
        content.findViewWithTag<View>("close")!!.performClick()
        assertEquals(1, unlocked)
        assertTrue(FeatureFlags.isUnlocked(1, "skin0003"))
        // Once unlocked, the face opens without another ad.
        requestSkinAd("skin0003", activity, AdNative(activity, null)) { unlocked++ }
        assertEquals(2, unlocked)
    }

    @Test
    fun thePersonalAdsSwitchReachesTheSdk() {
        startAds(3, entry("banner", "887008"))
        // Turning the switch off writes PersonalAdOpen false, and the next ad text ending in
        // personal_ads_type 0 shows that the SDK received the setting.
        PersonalAdSwitch(mutableStateOf(true), 0).invoke(false)
        assertFalse(FeatureFlags.getCache().sharedPreferences.getBoolean("PersonalAdOpen", true))
        load(AdType.banner, container, mutableListOf())
        idleUntil { adTexts(container).isNotEmpty() }
        assertTrue(adTexts(container).single().endsWith("personal_ads_type 0"))
    }
}
