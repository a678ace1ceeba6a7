/*
 * Tests the Compose main screen of MainActivity. The default face has to show the hour and minute
 * of CommonUtils' server time. A menu opened from the first clickable node starts each feature
 * activity and sets the main model's enabled to false. Back closes an open menu; otherwise the
 * first back shows a hint and the second finishes. The window keeps the screen on with the system
 * bars hidden.
 */
package com.callato.timeclock.ui.activity

import app.widget.CommonUtils
import android.view.KeyEvent
import android.view.WindowManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.clock.FaceReader
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openMenu() {
        // The first clickable node is treated as the menu button.
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
    }

    private fun back() {
        // Sends both a down event and an up event, as a real key press would.
        rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        rule.waitForIdle()
    }

    @Test
    fun showsTheDefaultFaceWithTheCurrentTime() {
        val now = CommonUtils.currentServerTime()
        val texts = FaceReader.texts(rule.onRoot().fetchSemanticsNode())
        // HH and mm are formatted separately from the same instant, and each has to be among the
        // face's texts; the message lists the texts if not.
        assertTrue("$texts", texts.containsAll(listOf(SimpleDateFormat("HH").format(Date(now)), SimpleDateFormat("mm").format(Date(now)))))
    }

    @Test
    fun menuEntriesStartTheirActivitiesOrTurnTheScreen() {
        val entries = listOf(
            "Settings" to UserActivity::class.java,
            "Custom face" to ClockSkinActivity::class.java,
            "Floating clock" to FloatWindowActivity::class.java,
            "Widget" to WidgetActivity::class.java,
        )
        for ((label, target) in entries) {
            // The menu is opened again for each entry.
            openMenu()
            // The settings entry is found by its content description, the other entries by their
            // text.
            if (label == "Settings") rule.onNodeWithContentDescription(label).performClick()
            else rule.onNodeWithText(label).performClick()
            rule.waitForIdle()
            assertEquals(target.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
            // Every entry that starts an activity also leaves mainModel.enabled false.
            assertEquals(false, rule.activity.mainModel.enabled.value)
        }
        openMenu()
        rule.onNodeWithText("Portrait").performClick()
        assertEquals(0, rule.activity.requestedOrientation)
    }

    @Test
    fun backClosesTheOpenMenu() {
        openMenu()
        rule.onNodeWithText("Custom face").assertExists()
        back()
        // With the menu open, back only closes it: the activity does not finish and no toast
        // shows.
        rule.onNodeWithText("Custom face").assertDoesNotExist()
        assertFalse(rule.activity.isFinishing)
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun firstBackHintsSecondBackLeaves() {
        back()
        // The first back from the plain screen only shows the hint toast; the next back finishes
        // the activity.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(rule.activity.isFinishing)
        back()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun screenStaysOnWithTheBarsHidden() {
        val window = rule.activity.window
        // FLAG_KEEP_SCREEN_ON has to be set among the window's flags.
        assertNotEquals(0, window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        assertEquals(BarHide.FLAG_HIDE_BAR, ImmersionBar.with(rule.activity).barParams.barHide)
    }
}
