package app.citypicker

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and taps a Compose screen through its merged semantics tree. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object Screen {
    /**
     * Depth-first: the first view that is a RootForTest (the Compose host) is used.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    // Plain looper idling leaves measure-time changes (lazy list items) unmeasured: measure first.
    fun nodes(view: View): List<SemanticsNode> =
        root(view)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true) ?: emptyList()

    /**
     * A merged node may carry several texts, joined with spaces; a node without text gives "".
     */
    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    /**
     * Nodes without text are dropped, so indexes here do not match the indexes of nodes().
     */
    fun texts(activity: Activity) = nodes(activity.window.decorView).map(::text).filter { it.isNotEmpty() }

    /** The tappable nodes in drawing order. */
    fun clickables(view: View) = nodes(view).filter { SemanticsActions.OnClick in it.config }

    fun tap(node: SemanticsNode) {
        // Throws if the node's OnClick has no action. The 300 ms idle gives the tap three looper
        // steps to take effect.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(300)
    }

    /**
     * Prefix match, so "City setting" also finds "City setting 天河区"; throws if no tappable node
     * matches.
     */
    fun tap(activity: Activity, label: String) = tap(clickables(activity.window.decorView).first { text(it).startsWith(label) })

    /** Runs the main looper in 100 ms steps until [done] holds or [ms] have passed. */
    fun idleUntil(ms: Long = 5000, done: () -> Boolean = { false }): Boolean {
        repeat((ms / 100).toInt()) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        return done()
    }
}
