/*
 * Tests the home screen widgets: the gallery, the configuration activity for each size, the
 * providers, and the InventoryData database that holds a WidgetConfig row per widget id. Each test
 * begins with InventoryData.instance cleared. Afterwards it destroys every activity it started and
 * closes the database. Configuring writes a row and returns RESULT_OK with the id, an update draws
 * the stored style, and deleting removes the row. waitFor polls looper time and real time
 * together, because the checked state changes only after the widget code has run.
 */
package com.callato.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AnalogClock
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import app.widget.LoadWidgetRequest
import app.widget.WidgetConfigDaoImpl
import com.callato.room.InventoryData
import com.callato.timeclock.R
import com.callato.timeclock.ui.activity.WidgetActivity
import com.callato.timeclock.ui.activity.WidgetConfig2x2Activity
import com.callato.timeclock.ui.activity.WidgetConfig4x2Activity
import com.callato.timeclock.ui.activity.WidgetConfigActivity
import com.callato.widgets.provider.Widget2x2Provider
import com.callato.widgets.provider.Widget4x2Provider
import data.WidgetCatalog
import entity.WidgetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    // Activities each test started: destroyed after it, so no Compose screen is left ticking.
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Each started controller is remembered so that closeDatabase can destroy it.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    @Before
    fun freshDatabase() {
        // Drops any instance left by an earlier test before anything opens the database.
        InventoryData.instance = null
    }

    @After
    fun closeDatabase() {
        started.forEach { it.pause().stop().destroy() }
        // instance can be null when the test never opened the database.
        InventoryData.instance?.close()
    }

    private fun dao() = InventoryData.helper.getDatabase(context).widgetConfigDao() as WidgetConfigDaoImpl

    /**
     * Loads the row for id through LoadWidgetRequest while blocking the test thread; the result is
     * null when no row exists.
     */
    private fun row(id: Int) = runBlocking { LoadWidgetRequest(dao(), id)() }

    private fun waitFor(condition: () -> Boolean) {
        // Allows up to 500 rounds, each with 20 ms of looper time and a 20 ms sleep, which is
        // about 10 s in all, before failing.
        repeat(500) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        fail("timed out")
    }

    // The widget tiles (every clickable node except the title's back icon), once [count] show.
    private fun tiles(activity: Activity, count: Int): List<SemanticsNode> {
        // Recomputed on every poll; the back icon is left out because it has a content
        // description.
        fun now() = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription !in it.config }
        // Waits for exactly count tiles, so a partly loaded page is never returned.
        waitFor { now().size == count }
        return now()
    }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun galleryShowsEveryWidget() {
        val activity = start(WidgetActivity::class.java)
        // The gallery has to show one tile per WidgetCatalog item, plus the widget title text.
        tiles(activity, WidgetCatalog.items.size)
        val texts = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        assertTrue(texts.contains(activity.getString(R.string.widget_title)))
    }

    @Test
    fun configuringStoresTheStyleAndReturnsOk() {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        for ((type, provider, style) in listOf(
            Triple(WidgetConfig2x2Activity::class.java, Widget2x2Provider::class.java, "widget_2x2_2"),
            Triple(WidgetConfig4x2Activity::class.java, Widget4x2Provider::class.java, "widget_4x2_2"),
        )) {
            // The launcher places the widget, then opens its configuration activity.
            val id = manager.createWidget(provider, R.layout.widget_2x2_1)
            // The configuration activity receives the widget id in the same extra the launcher
            // uses.
            val intent = Intent(context, type).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            val activity: WidgetConfigActivity = start(type, intent)
            // Picks the second of the two style tiles, whose style is the third value in the
            // triple above.
            tiles(activity, 2)[1].config[SemanticsActions.OnClick].action!!.invoke()
            // The row is written asynchronously, so the test waits until it holds the chosen
            // style.
            waitFor { row(id)?.styleId == style }
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The result has to carry the same widget id back; the default of -1 makes a missing
            // extra fail.
            assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
            // The row's widgetTypeId has to match the id of the activity's widget size.
            assertEquals(activity.getWidgetSize().id, row(id)!!.widgetTypeId)
        }
    }

    @Test
    fun updateDrawsTheStoredStyle() {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        val id = manager.createWidget(Widget2x2Provider::class.java, R.layout.widget_2x2_1)
        // The stored style widget_2x2_2 decides what onUpdate draws, and the first child of the
        // widget's view has to become an AnalogClock.
        runBlocking { dao().insert(WidgetConfig(id, 0, "widget_2x2_2", "")) }
        manager.getAppWidgetProviderFor(id).onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(id))
        waitFor { (manager.getViewFor(id) as ViewGroup).getChildAt(0) is AnalogClock }
    }

    @Test
    fun deletingAWidgetRemovesItsRow() {
        runBlocking { dao().insert(WidgetConfig(5, 1, "widget_4x2_1", "")) }
        // onDeleted removes the row for id 5 even though that row holds a 4x2 style.
        Widget2x2Provider().onDeleted(context, intArrayOf(5))
        waitFor { row(5) == null }
    }

    @Test
    fun rowsSurviveReopening() {
        runBlocking { dao().insert(WidgetConfig(3, 1, "widget_4x2_1", "")) }
        // Closes the database and clears the instance, so the next row() opens it again and reads
        // what was stored.
        InventoryData.instance!!.close()
        InventoryData.instance = null
        assertEquals(WidgetConfig(3, 1, "widget_4x2_1", ""), row(3))
        // An insert never overwrites a stored row.
        runBlocking { dao().insert(WidgetConfig(3, 0, "widget_2x2_1", "")) }
        // The second insert with id 3 leaves the first row, with style widget_4x2_1, in place.
        assertEquals("widget_4x2_1", row(3)!!.styleId)
        // An id that was never inserted gives null.
        assertNull(row(4))
    }
}
