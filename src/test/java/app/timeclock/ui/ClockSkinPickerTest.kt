/*
 * Drives the skin picker through a Compose rule: it switches tabs by their labels, clicks preview
 * tiles by position, and then checks what LocationStore holds and whether the activity finishes. A
 * face that needs no ad is saved at once, the activity closes, and a new MainActivity reads the
 * face into its config. A locked face first opens a dialog whose play button starts the rewarded
 * video set up by startAds. Only closing that video saves the face, unlocks it in FeatureFlags and
 * finishes. Skipping the video leaves the stored type at Skin2 and the face locked. startAds has
 * to run before the tile click.
 */
package app.timeclock.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ads.FeatureFlags
import app.ads.adTexts
import app.ads.idleUntil
import app.ads2.AdSdkState
import app.clock.ClockSkinType
import app.clock.ClockType
import app.compose.ConsentCallback
import app.network.JsonPayload
import app.prefs.LocationStore
import com.callato.timeclock.R
import com.callato.timeclock.ui.activity.ClockSkinActivity
import com.callato.timeclock.ui.activity.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import storage.KeyValueStore

/** The skin picker: tabs of previews, open faces saved at once, locked ones after a reward video. */
@RunWith(RobolectricTestRunner::class)
class ClockSkinPickerTest {
    /**
     * Builds a fresh ClockSkinActivity for each test and gives access to both its Compose tree and
     * the activity itself.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ClockSkinActivity>()

    /** Tile [i] of the page shown: the three tabs and the close image come first. */
    private fun tile(i: Int) = rule.onAllNodes(hasClickAction())[4 + i]

    /**
     * Moves Compose's test clock 2000 ms and waits for idle, so the new page's tiles exist before
     * tile() counts past the four leading clickables.
     */
    private fun openTab(type: ClockSkinType) {
        rule.onNodeWithText(type.label).performClick()
        rule.mainClock.advanceTimeBy(2000)
        rule.waitForIdle()
    }

    @Test
    fun opensOnTheSkinTabWithPreviews() {
        // Every skin type's label has to be on screen. More than four clickables means at least
        // one tile follows the tabs and the close image.
        ClockSkinType.entries.forEach { rule.onNodeWithText(it.label).assertExists() }
        assertTrue(rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 4)
    }

    @Test
    fun anOpenFaceIsSavedAndShownByTheMainScreen() {
        openTab(ClockSkinType.Clock)
        // tile(1) is the second tile of the Clock page, which is clickable index 5 overall.
        tile(1).performClick() // Clock2 needs no ad
        rule.waitForIdle()
        // The choice is read straight from LocationStore, not from the activity, so this checks
        // what was actually stored.
        val saved = LocationStore.loadClockSkin()
        assertEquals(ClockSkinType.Clock, saved.clockSkinType)
        assertEquals(ClockType.Clock2, saved.clockType)
        assertTrue(rule.activity.isFinishing)
        // A new MainActivity has to pick up the stored face; idleUntil(500) gives its model time
        // to fill configData.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(500)
        assertEquals(ClockType.Clock2, main.mainModel.configData.value!!.clockType)
        assertEquals(ClockSkinType.Clock, main.mainModel.configData.value!!.clockSkinType)
    }

    @Test
    fun aLockedFaceIsAppliedOnlyAfterTheRewardedAdCloses() {
        // The ad SDK is started first, so the locked tile's dialog can play a rewarded video.
        startAds()
        openTab(ClockSkinType.Clock)
        tile(3).performClick() // Clock4 needs the ad
        rule.waitForIdle()
        // The play button inside the most recent dialog starts the rewarded video.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.play)!!.performClick()
        val content = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Waits until an ad text carrying the id of the entry from startAds shows in the content
        // view.
        assertTrue(idleUntil { adTexts(content).any { it.startsWith("广告 887010") } })
        // While the video is still on screen, the stored skin type stays Skin2, clock4 is not
        // unlocked, and the activity keeps running.
        assertEquals(ClockSkinType.Skin2, LocationStore.loadClockSkin().clockSkinType)
        assertFalse(FeatureFlags.isUnlocked(1, "clock4"))
        assertFalse(rule.activity.isFinishing)
        // Clicking the view tagged close is the step that stores Clock4 with the Clock type,
        // unlocks clock4 and finishes the activity.
        content.findViewWithTag<View>("close")!!.performClick()
        assertEquals(ClockType.Clock4, LocationStore.loadClockSkin().clockType)
        assertEquals(ClockSkinType.Clock, LocationStore.loadClockSkin().clockSkinType)
        assertTrue(FeatureFlags.isUnlocked(1, "clock4"))
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aFaceStaysLockedWhenTheAdIsClosedEarly() {
        startAds()
        openTab(ClockSkinType.Clock)
        tile(3).performClick()
        rule.waitForIdle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.play)!!.performClick()
        val content = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The skip control appears only after the video starts, so the test waits for its tag
        // before clicking it.
        assertTrue(idleUntil { content.findViewWithTag<View>("skip") != null })
        content.findViewWithTag<View>("skip")!!.performClick()
        // After a skip, clock4 stays locked, the stored type stays Skin2, and the picker stays
        // open for another choice.
        assertFalse(FeatureFlags.isUnlocked(1, "clock4"))
        assertEquals(ClockSkinType.Skin2, LocationStore.loadClockSkin().clockSkinType)
        assertFalse(rule.activity.isFinishing)
    }

    /** Ad config with one reward video entry, handed over as the launcher does (see AdPlumbingTest). */
    private fun startAds() {
        // Clears the flags and the SDK state so that the consent callback goes through
        // initialization again, even when an earlier test already did it.
        FeatureFlags.initialized = false
        FeatureFlags.config = null
        AdSdkState.initialized = false
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Sets the cache's private _value field by reflection, so that FeatureFlags uses a
        // KeyValueStore built on the test application.
        FeatureFlags.cache.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(FeatureFlags.cache, KeyValueStore(app))
        // Holds one video entry whose id 887010 is the one the ad tests look for in the shown ad
        // text.
        val entry = JSONObject().put("type", "video").put("id", "887010").put("tag", "1").put("show", true)
            .put("showCount", -1)
        val adJson = JSONObject().put("appId", "5001234").put("appName", "Time Clock").put("show", true)
            .put("data", JSONArray().put(entry))
        // The record holds adJson as a string rather than as a nested object, together with
        // showVersionCode 3.
        val record = JSONObject().put("adJson", adJson.toString()).put("showVersionCode", 3)
        // Hands the record over as a single payload named AdConfig, then waits until the SDK
        // reports itself initialized.
        ConsentCallback(app, 1).invoke(listOf(JsonPayload("AdConfig", record)))
        idleUntil { AdSdkState.initialized }
    }
}
