/*
 * Tests the floating clock windows that FloatWindows shows through EasyFloat from
 * FloatWindowActivity. start() gives each test a fresh activity. hideAll() hides every mode's
 * window and destroys that activity, so no window or clock tick carries into the next test.
 * Interaction goes through Compose semantics: clickables() lists the nodes with a click action,
 * and click() invokes that action and then idles for 1 s. Overlay permission is set per test
 * through ShadowSettings. The server-time tests start local HTTP servers and read the offset that
 * RegionCache stores for a region.
 */
package com.callato.timeclock.floatwindow

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.citypicker.ModeToggleHandler
import app.citypicker.targetTime
import app.net.ClockDisplay
import app.net.Region
import app.net.RegionCache
import com.callato.timeclock.R
import com.callato.timeclock.ui.model.WidgetSetViewModel
import com.callato.timeclock.ui.activity.FloatWindowActivity
import com.callato.timeclock.view.MyTextClock
import com.callato.timeclock.view.MyTextCountdown
import com.lzf.easyfloat.EasyFloat
import com.sun.net.httpserver.HttpServer
import floatwindow.FloatWindows
import mode.ClockMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatWindowTest {
    private lateinit var activity: FloatWindowActivity
    /**
     * Kept so that hideAll can drive the same activity through pause, stop and destroy.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<FloatWindowActivity>

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs the main looper's tasks that fall due within ms; with 0 it runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A mode's window is looked up in EasyFloat under the mode's name. The !! fails the test when
     * no window is found.
     */
    private fun window(mode: ClockMode) = EasyFloat.getFloatWindow(mode.name)!!

    /**
     * Searches depth first for the first view that is a Compose root, because the Compose view
     * sits somewhere below the decor view.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Merged semantics (true) make a clickable node carry the texts of its children, which texts()
     * then reads.
     */
    private fun clickables() = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .filter { SemanticsActions.OnClick in it.config }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        // Invokes the click lambda directly instead of sending touches, then idles ten steps of
        // 100 ms for recomposition and posted work.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { idle(100) }
    }

    @Before
    fun start() {
        // setup() takes the activity to resumed and visible, so the Compose page exists before a
        // test reads it.
        controller = Robolectric.buildActivity(FloatWindowActivity::class.java).setup()
        activity = controller.get()
        idle(100)
    }

    @After
    fun hideAll() {
        ClockMode.entries.forEach { FloatWindows.hideWindow(it) }
        // Disposing the page stops its clock ticks, which resume from a timer thread and would
        // otherwise leave Compose's main dispatcher waiting on a post lost in the next test's looper.
        controller.pause().stop().destroy()
        // Runs whatever the destroy step posted to the looper.
        idle()
    }

    @Test
    fun showsTabs() {
        val tabs = clickables().flatMap { texts(it) }
        // Each mode's title has to be among the texts of clickable nodes, where it serves as a
        // tab.
        ClockMode.entries.forEach { assertTrue(it.title, it.title in tabs) }
    }

    @Test
    fun switchWithoutPermissionAsksForIt() {
        // Without overlay permission, the switch must not show the window; it shows a dialog
        // instead.
        ShadowSettings.setCanDrawOverlays(false)
        // The clock page's switch: the one clickable node without text or description.
        click(clickables().single {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        })
        assertFalse(FloatWindows.isWindowShown(ClockMode.CLOCK))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's confirm button has to open the system screen for the overlay permission.
        dialog.requireViewById<TextView>(R.id.confirm).performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.action)
    }

    @Test
    fun switchesShowAndHideEachWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        for (mode in ClockMode.entries) {
            // Calls the clock page's toggle directly for every mode, each with a new state that
            // starts as false.
            val toggle = ModeToggleHandler(activity, mutableStateOf(false), mode)
            toggle(true)
            idle()
            assertTrue(FloatWindows.isWindowShown(mode))
            // The window's view has to be attached, not only marked as shown in FloatWindows.
            assertTrue(window(mode).view.isAttachedToWindow)
            toggle(false)
            idle()
            assertFalse(FloatWindows.isWindowShown(mode))
            // After hiding, EasyFloat itself must no longer report a window under the mode's name.
            assertFalse(EasyFloat.isShow(mode.name))
        }
    }

    @Test
    fun clockWindowShowsTheChosenStyle() {
        ShadowSettings.setCanDrawOverlays(true)
        // Matches three two-digit groups, such as 12:34:56; an HH:mm text never matches.
        val seconds = Regex("""\d\d:\d\d:\d\d""")
        // The first tile drawing seconds (0002, 电子时钟); the default 0001 draws HH:mm only.
        click(clickables().first { texts(it).any(seconds::matches) })
        // The style tile was clicked first, so the window shown afterwards has to use that style.
        ModeToggleHandler(activity, mutableStateOf(false), ClockMode.CLOCK)(true)
        idle(100)
        val shown = root(window(ClockMode.CLOCK).view)!!.semanticsOwner.getAllSemanticsNodes(true).flatMap { texts(it) }
        // The window's only text has to be a time with seconds; the message lists every text if it
        // is not.
        assertTrue(shown.toString(), shown.single().matches(seconds))
    }

    @Test
    fun countdownCountsResetsAndCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        // With the target 60000 ms ahead, the text starts with 00:01:00 before the first tick and
        // with 00:00:5 once some time has passed.
        targetTime = System.currentTimeMillis() + 60_000
        FloatWindows.showWindow(ClockMode.COUNTDOWN, activity)
        val view = window(ClockMode.COUNTDOWN).view
        val countdown = view.requireViewById<MyTextCountdown>(R.id.countdown)
        idle(100)
        val first = countdown.text.toString()
        assertTrue(first, first.startsWith("00:00:5") || first.startsWith("00:01:00"))
        // Sleeps 300 ms of real time and idles 300 ms of looper time, so that a later tick shows a
        // different value.
        Thread.sleep(300)
        idle(300)
        assertNotEquals(first, countdown.text.toString())
        view.requireViewById<TextView>(R.id.reset).performClick()
        // Reset shows zero at once, without any idling.
        assertEquals("00:00:00:0", countdown.text.toString())
        view.requireViewById<TextView>(R.id.start).performClick()
        // Start counts toward targetTime again, which is now less than a minute away.
        assertTrue(countdown.text.startsWith("00:00:5"))
        view.requireViewById<android.view.View>(R.id.close).performClick()
        idle()
        assertFalse(FloatWindows.isWindowShown(ClockMode.COUNTDOWN))
    }

    @Test
    fun serverTimeWindowShowsRegionOffset() {
        // The stub's error output is merged into its standard output, and its first line is read
        // as the port it listens on.
        val server = ProcessBuilder("python3", File("../stubs/servers/region_time_server.py").path, "0", "5000")
            .redirectErrorStream(true).start()
        try {
            val port = server.inputStream.bufferedReader().readLine().trim()
            Region.baseUrl = "http://127.0.0.1:$port"
            ShadowSettings.setCanDrawOverlays(true)
            click(clickables().first { ClockMode.SEC_KILL.title in texts(it) })
            // Polls up to 100 times, sleeping 100 ms and idling 100 ms in each pass, until
            // RegionCache holds the region's offset; later passes do nothing.
            for (i in 0 until 100) if (RegionCache.offsets[Region.TAOBAO] == null) { Thread.sleep(100); idle(100) }
            val offset = RegionCache.offsets[Region.TAOBAO]!!
            // The measured offset has to fall between 5000 and 6000 ms.
            assertTrue("offset $offset", offset in 5_000..6_000)
            // Clicking the region's tile has to make it ClockDisplay.selectedRegion.
            click(clickables().first { Region.TAOBAO.label in texts(it) })
            assertEquals(Region.TAOBAO, ClockDisplay.selectedRegion)
            FloatWindows.showWindow(ClockMode.SEC_KILL, activity)
            idle(100)
            val view = window(ClockMode.SEC_KILL).view
            // The window shows the region's zone and the offset in ms, and its clock is shifted by
            // that same offset.
            assertEquals(Region.TAOBAO.zone, view.requireViewById<TextView>(R.id.zone).text.toString())
            assertEquals("${offset}ms", view.requireViewById<TextView>(R.id.offset).text.toString())
            assertEquals(offset, view.requireViewById<MyTextClock>(R.id.time).offset)
        } finally {
            server.destroy()
        }
    }

    @Test
    fun serverTimeWithoutTheTimeKeyFallsBackToTheRoundTrip() {
        // A region server answering 200 with JSON that lacks data.t.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            // 11 is the byte length of the body {"data":{}}.
            it.sendResponseHeaders(200, 11)
            it.responseBody.use { body -> body.write("""{"data":{}}""".toByteArray()) }
        }
        server.start()
        try {
            // RegionCache is shared, so it is cleared before and after this test to keep offsets
            // from other tests out.
            RegionCache.offsets.clear()
            Region.baseUrl = "http://127.0.0.1:${server.address.port}"
            click(clickables().first { ClockMode.SEC_KILL.title in texts(it) })
            for (i in 0 until 100) if (RegionCache.offsets[Region.TAOBAO] == null) { Thread.sleep(100); idle(100) }
            val offset = RegionCache.offsets[Region.TAOBAO]!!
            // With no time in the answer, the offset can only be checked to lie between 5 and
            // 60000 ms.
            assertTrue("offset $offset", offset in 5..60_000)
        } finally {
            RegionCache.offsets.clear()
            server.stop(0)
        }
    }

    @Test
    fun dragMovesTheWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        FloatWindows.showWindow(ClockMode.COUNTDOWN, activity)
        idle()
        val window = window(ClockMode.COUNTDOWN)
        // Stores the window position from before the drag.
        val (x, y) = window.params.x to window.params.y
        fun touch(action: Int, px: Float, py: Float) =
            window.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0))
        // Down at (10, 10) and a move to (40, 60) are a drag of 30 in x and 50 in y, which the
        // window's params have to take on.
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(MotionEvent.ACTION_MOVE, 40f, 60f)
        touch(MotionEvent.ACTION_UP, 40f, 60f)
        assertEquals(x + 30, window.params.x)
        assertEquals(y + 50, window.params.y)
    }

    @Test
    fun closingAWindowClearsItsViewModels() {
        ShadowSettings.setCanDrawOverlays(true)
        FloatWindows.showWindow(ClockMode.CLOCK, activity)
        idle()
        // Set to true by the closeable once the ViewModel is cleared.
        var cleared = false
        // What the window's content gets from viewModel(): the window's own store.
        ViewModelProvider(window(ClockMode.CLOCK).view as ViewModelStoreOwner)[WidgetSetViewModel::class.java]
            .addCloseable { cleared = true }
        // The closeable belongs to the ViewModel in the window view's own store, so hiding the
        // window has to clear that store.
        FloatWindows.hideWindow(ClockMode.CLOCK)
        idle()
        assertTrue(cleared)
    }

    @Test
    fun receiverShowsAndHidesWindows() {
        ShadowSettings.setCanDrawOverlays(true)
        // Each action is sent to the app's own package with the show extra set to true and then to
        // false; the receiver has to show and then hide the matching mode's window.
        for ((action, mode) in listOf("ACTION_COUNTDOWN" to ClockMode.COUNTDOWN, "ACTION_SEC_KILL" to ClockMode.SEC_KILL)) {
            fun send(show: Boolean) = context.sendBroadcast(
                Intent(action).setPackage(context.packageName).putExtra("IS_SHOW_WINDOW_PUT_NAME", show)
            )
            send(true)
            idle()
            assertTrue(FloatWindows.isWindowShown(mode))
            send(false)
            idle()
            assertFalse(FloatWindows.isWindowShown(mode))
        }
    }
}
