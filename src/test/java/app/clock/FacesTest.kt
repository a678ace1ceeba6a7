/*
 * Composes each clock face (every skin, clock type and timepiece) under Robolectric with native
 * graphics and checks the time it shows through FaceReader, which reads semantics texts, texts
 * drawn on card canvases, hand rotations and image colours. Most tests call start() once, which
 * turns off auto-advance and sets content that shows whatever face the state holds; check() then
 * swaps faces by writing that state, so one composition rule serves a whole loop of faces. A
 * reading passes if it matches the wall time taken just before or just after composing, which
 * tolerates a minute boundary between the two. CommonUtils.timeOffset shifts the app's clock for
 * date tests and is always set back to 0 afterwards.
 */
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
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.clock.skin.ConstrainFillBelow
import app.clock2.DateText
import app.telemetry.ClockSettings
import app.widget.CommonUtils
import com.callato.timeclock.R
import com.callato.timeclock.ui.activity.CityActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar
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

    /**
     * Observable state, so a write from the test recomposes the content set in start(); null shows
     * nothing.
     */
    private var face by mutableStateOf<Pair<String, @Composable () -> Unit>?>(null)

    /**
     * Uses the default locale, so expected strings are formatted the same way as under the test's
     * locale qualifier.
     */
    private fun formatted(pattern: String, t: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(t))

    /** Chinese numerals as the Chinese DateText writes them (1 -> 一, 12 -> 十二, 25 -> 二十五, 0 -> 零). */
    private fun chineseNumerals(n: Int): String {
        // Indexing this string gives the numeral for 0 to 9.
        val d = "零一二三四五六七八九"
        // Below 20 the leading tens numeral is dropped, so 10 gives 十 and 15 gives 十五; a zero
        // units digit is dropped, so 20 gives 二十. Only two-digit values are handled.
        return when {
            n == 0 -> "零"
            n < 10 -> "${d[n]}"
            else -> (if (n < 20) "" else "${d[n / 10]}") + "十" + (if (n % 10 == 0) "" else "${d[n % 10]}")
        }
    }

    /** Shows [content] and checks that what it shows matches [expected] for the time before or after. */
    private fun check(name: String, content: @Composable () -> Unit, expected: (Long, List<String>) -> Boolean) {
        // Taking the time on both sides means a face that rendered just before or just after a
        // minute change still matches one of them.
        val before = System.currentTimeMillis()
        // The face's name is the composition key, so a new name composes the new face from scratch
        // rather than recomposing the old one in place.
        face = name to content
        // Sends the state write to the composition so the next clock advance recomposes with the
        // new face.
        Snapshot.sendApplyNotifications()
        // With auto-advance off, only explicit advances run frames; 300 ms lets the face compose,
        // lay out and start its time-driven effects.
        rule.mainClock.advanceTimeBy(300)
        val root = rule.onRoot().fetchSemanticsNode()
        val texts = FaceReader.texts(root)
        val after = System.currentTimeMillis()
        assertTrue("$name shows $texts", expected(before, texts) || expected(after, texts))
    }

    private fun start() {
        // Frames run only when a test advances the clock, so tickers and animations can't move
        // between a reading and its assertion.
        rule.mainClock.autoAdvance = false
        rule.setContent { face?.let { key(it.first) { it.second() } } }
    }

    private fun skin2Faces() {
        start()
        // Each registered skin is composed with a fresh ClockModel.
        for (skin in ClockSkinRegistry.SKINS) {
            // Skin 0006 writes the 12-hour hour and the minute in Chinese numerals followed by 时
            // and 分; 0007 and 0008 show one HH:mm text; every other skin shows hours and minutes
            // as separate texts.
            check(skin.skinName, { skin.Content(ClockModel()) }) { t, texts ->
                when (skin.skinName) {
                    "0006" -> texts.containsAll(listOf(chineseNumerals(formatted("h", t).toInt()) + "时", chineseNumerals(formatted("m", t).toInt()) + "分"))
                    "0007", "0008" -> formatted("HH:mm", t) in texts
                    else -> texts.containsAll(listOf(formatted("HH", t), formatted("mm", t)))
                }
            }
        }
    }

    @Test
    fun skin2FacesInPortrait() = skin2Faces()

    /**
     * Same checks with landscape resources, which may select different layouts.
     */
    @Test
    @Config(qualifiers = "land")
    fun skin2FacesInLandscape() = skin2Faces()

    @Test
    fun skin8DrawsItsDialUnderTheHandsAndItsLabelOpensTheCityPicker() {
        start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Each drawable's pixel at (24, 24) is its reference colour; the face passes only if its
        // first four bitmap images, in drawing order, match dot, hour, minute and second.
        val colours = listOf(R.drawable.skin8_dot, R.drawable.skin8_hour, R.drawable.skin8_minute, R.drawable.skin8_second)
            .map { BitmapFactory.decodeResource(context.resources, it).getPixel(24, 24) }
        check("0008", { ClockSkinRegistry.SKINS.first { it.skinName == "0008" }.Content(ClockModel()) }) { _, _ ->
            FaceReader.imageColours(rule.onRoot().fetchSemanticsNode()).take(4) == colours
        }
        // The label is matched by its whole text; the started activity is read from the
        // application's shadow.
        rule.onNodeWithText("获取位置天气").performClick()
        assertEquals(CityActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
    }

    /** Clock2 and Clock3 show the day from the start and the next day after midnight. */
    @Test
    fun clockDatesFollowTheDay() {
        start()
        // For each type the face first shows today's date; then the app clock jumps a day ahead,
        // and after 61 s of frames the face must show tomorrow's date.
        for (type in listOf(ClockType.Clock2, ClockType.Clock3)) {
            check(type.name, { ClockTypeScreens.ClockScreen(type) }) { t, texts -> formatted("yyyy-MM-dd", t) in texts }
            // 86 400 000 ms is one day.
            CommonUtils.timeOffset = 86_400_000
            // 61 000 ms spans more than a full minute of test time, so the face has a minute's
            // change within the advance.
            rule.mainClock.advanceTimeBy(61_000)
            val texts = FaceReader.texts(rule.onRoot().fetchSemanticsNode())
            // Reset before the assertion, so a failure doesn't leave the shifted clock behind for
            // the next face.
            CommonUtils.timeOffset = 0
            assertTrue("${type.name} shows $texts", formatted("yyyy-MM-dd", System.currentTimeMillis() + 86_400_000) in texts)
        }
    }

    /** A zero field in Chinese numerals, and a clock text whose pattern has no seconds. */
    @Test
    fun clockTextsAtAZeroMinute() {
        // 10:00:00 has a zero minute, which the Chinese text must write as 零.
        var now = GregorianCalendar(2024, 0, 1, 10, 0, 0).timeInMillis
        rule.mainClock.autoAdvance = false
        rule.setContent {
            Column {
                // The same supplier feeds both texts, so changing now changes what both render on
                // their next update.
                DateText("H时m分", showChinese = true, timeSource = { now })
                ClockSettings.BaseClock("HH:mm", timeProvider = { now }) { Text(it) }
            }
        }
        // After 1 100 ms the first texts are 十时零分 and 10:00; adding 60 000 ms moves now to 10:01,
        // read as 十时一分 and 10:01.
        rule.mainClock.advanceTimeBy(1_100)
        assertEquals(listOf("十时零分", "10:00"), FaceReader.texts(rule.onRoot().fetchSemanticsNode()))
        now += 60_000
        rule.mainClock.advanceTimeBy(1_100)
        assertEquals(listOf("十时一分", "10:01"), FaceReader.texts(rule.onRoot().fetchSemanticsNode()))
    }

    @Test
    fun fillBelowSpansTheWidth() {
        rule.setContent {
            ConstraintLayout(Modifier.size(200.dp)) {
                val (top, bottom, fill) = createRefs()
                Box(Modifier.size(10.dp).constrainAs(top) { this.top.linkTo(parent.top) })
                Box(Modifier.size(10.dp).constrainAs(bottom) { this.bottom.linkTo(parent.bottom) })
                // The filler is constrained between the two 10 dp boxes and must span the full 200
                // dp width of its parent.
                Box(Modifier.testTag("fill").constrainAs(fill, ConstrainFillBelow(top, bottom)))
            }
        }
        // The node's pixel width is turned back into dp with the rule's density, so the check
        // holds at any screen density.
        assertEquals(200.dp, rule.onNodeWithTag("fill").fetchSemanticsNode().let { with(rule.density) { it.size.width.toDp() } })
    }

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
                val hm = formatted("HHmm", t)
                // Clock1 passes if HHmmss appears within the joined card texts, e.g. 093005 for
                // 09:30:05.
                when (type) {
                    // Each digit of the hour, minute and second on a card of its own, in order.
                    ClockType.Clock1 -> formatted("HHmmss", t) in texts.joinToString("")
                    // Images whose colour is not a digit colour are dropped; the remaining digits,
                    // in drawing order, must begin with HHmm.
                    ClockType.Clock5 -> FaceReader.imageColours(rule.onRoot().fetchSemanticsNode())
                        .mapNotNull { digitColours[it] }.joinToString("").startsWith(hm)
                    // Clock6 and Clock7 show seconds after HH:mm:, whose value is not checked.
                    ClockType.Clock6, ClockType.Clock7 -> texts.any { it.startsWith(formatted("HH:mm:", t)) }
                    else -> texts.containsAll(listOf(formatted("HH", t), formatted("mm", t)))
                }
            }
        }
    }

    private fun timepieces() {
        start()
        // On a Wednesday the server's day is Thursday, so TIMEPIECE_8's day name is never Wednesday.
        val wednesday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY
        // The offset is also added to the time used for the expected day name below, so both shift
        // together.
        CommonUtils.timeOffset = if (wednesday) 86_400_000 else 0
        try {
            for (type in TimepieceType.entries) {
                check(type.name, { TimepieceUI(type) }) { t, texts ->
                    val c = Calendar.getInstance().apply { timeInMillis = t }
                    // Index 0 is the hour hand and index 1 the minute hand, by drawing order.
                    val hands = FaceReader.rotations(rule.onRoot().fetchSemanticsNode())
                    // 30° per 12-hour hour plus 0.5° per minute; 3:20 gives 90 + 10 = 100°. hh
                    // yields 12 at noon and midnight, so the expected value there is 360°, not 0°.
                    val hour = formatted("hh", t).toInt() * 30 + c.get(Calendar.MINUTE) / 2f
                    val day = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date(t + CommonUtils.timeOffset))
                    // The hour hand may differ by up to 0.5°; the minute hand is divided by 6° per
                    // minute and truncated, so 123° reads as minute 20.
                    abs(hands[0] - hour) <= 0.5f && (hands[1] / 6).toInt() == c.get(Calendar.MINUTE) &&
                        (type != TimepieceType.TIMEPIECE_8 || day in texts)
                }
            }
        } finally {
            // Reset in finally so a failed check doesn't leave later tests on a shifted clock.
            CommonUtils.timeOffset = 0
        }
    }

    /**
     * Same timepiece checks, run once per locale and orientation.
     */
    @Test
    fun timepiecesInPortrait() = timepieces()

    @Test
    @Config(qualifiers = "land")
    fun timepiecesInLandscape() = timepieces()

    /** A device locale whose digits are not Latin (Bengali). */
    @Test
    @Config(qualifiers = "bn")
    fun timepiecesWithNativeDigits() = timepieces()
}
