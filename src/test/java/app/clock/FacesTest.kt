package app.clock

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import app.clock.skin.ClockSkinRegistry
import app.timepiece.TimepieceUI
import com.callato.timeclock.clock.skin2.ClockModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** Composes each face and reads the time it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FacesTest {
    @get:Rule
    val rule = createComposeRule()

    private var face by mutableStateOf<Pair<String, @Composable () -> Unit>?>(null)

    private fun f(pattern: String, t: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(t))

    /** Chinese numerals as the Chinese DateText writes them (1 -> 一, 12 -> 十二, 25 -> 二十五, 0 -> ""). */
    private fun cn(n: Int): String {
        val d = "零一二三四五六七八九"
        return when {
            n == 0 -> ""
            n < 10 -> "${d[n]}"
            else -> (if (n < 20) "" else "${d[n / 10]}") + "十" + (if (n % 10 == 0) "" else "${d[n % 10]}")
        }
    }

    /** Shows [content] and checks that what it shows matches [expected] for the time before or after. */
    private fun check(name: String, content: @Composable () -> Unit, expected: (Long, List<String>) -> Boolean) {
        val before = System.currentTimeMillis()
        face = name to content
        Snapshot.sendApplyNotifications()
        rule.mainClock.advanceTimeBy(300)
        val root = rule.onRoot().fetchSemanticsNode()
        val texts = FaceReader.texts(root)
        val after = System.currentTimeMillis()
        assertTrue("$name shows $texts", expected(before, texts) || expected(after, texts))
    }

    private fun start() {
        rule.mainClock.autoAdvance = false
        rule.setContent { face?.let { key(it.first) { it.second() } } }
    }

    private fun skin2Faces() {
        start()
        for (skin in ClockSkinRegistry.SKINS) {
            check(skin.skinName, { skin.Content(ClockModel()) }) { t, texts ->
                when (skin.skinName) {
                    "0006" -> texts.containsAll(listOf(cn(f("h", t).toInt()) + "时", cn(f("m", t).toInt()) + "分"))
                    "0007", "0008" -> f("HH:mm", t) in texts
                    else -> texts.containsAll(listOf(f("HH", t), f("mm", t)))
                }
            }
        }
    }

    @Test
    fun skin2FacesInPortrait() = skin2Faces()

    @Test
    @Config(qualifiers = "land")
    fun skin2FacesInLandscape() = skin2Faces()

    @Test
    fun clockTypes() {
        start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The red digit images of Clock5 are told apart by their colour.
        val digitColours = (0..9).associateBy {
            BitmapFactory.decodeResource(context.resources, digitResourceId(it)!!).getPixel(24, 24)
        }
        for (type in ClockType.entries) {
            check(type.name, { ClockTypeScreens.ClockScreen(type) }) { t, texts ->
                val hm = f("HHmm", t)
                when (type) {
                    // Each digit of the hour, minute and second on a card of its own, in order.
                    ClockType.Clock1 -> f("HHmmss", t) in texts.joinToString("")
                    ClockType.Clock5 -> FaceReader.imageColours(rule.onRoot().fetchSemanticsNode())
                        .mapNotNull { digitColours[it] }.joinToString("").startsWith(hm)
                    ClockType.Clock6, ClockType.Clock7 -> texts.any { it.startsWith(f("HH:mm:", t)) }
                    else -> texts.containsAll(listOf(f("HH", t), f("mm", t)))
                }
            }
        }
    }

    @Test
    fun timepieces() {
        start()
        for (type in TimepieceType.entries) {
            check(type.name, { TimepieceUI(type) }) { t, _ ->
                val c = Calendar.getInstance().apply { timeInMillis = t }
                val hands = FaceReader.rotations(rule.onRoot().fetchSemanticsNode())
                val hour = f("hh", t).toInt() * 30 + c.get(Calendar.MINUTE) / 2f
                abs(hands[0] - hour) <= 0.5f && (hands[1] / 6).toInt() == c.get(Calendar.MINUTE)
            }
        }
    }
}
