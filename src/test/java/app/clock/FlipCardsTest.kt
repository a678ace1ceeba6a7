/*
 * Checks that flip cards turn to the new hour and minute when the supplied time crosses a minute
 * boundary. The three cards read one shared now variable, so a single change reaches all of them;
 * FaceReader collects the text each card draws on its resting upper half.
 */
package app.clock

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.TurnPageItems
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlipCardsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun cardsTurnWhenTheMinuteChanges() {
        // 09:59:58 is two seconds before both the hour and the minute change.
        var now = GregorianCalendar(2024, 0, 1, 9, 59, 58).timeInMillis
        // Frames run only on the explicit advances below, so the cards can't turn between the
        // reads.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            Row {
                TurnPageItems.turnPageItem(Modifier.size(100.dp), formatter = ClockUnit.Hour, timeSupplier = { now })
                TurnPageItems.turnPageItem2(Modifier.size(100.dp), formatter = ClockUnit.Minute, formatStyle = ClockPieceStyle.Ten, timeSupplier = { now })
                TurnPageItems.turnPageItem2(Modifier.size(100.dp), formatter = ClockUnit.Minute, formatStyle = ClockPieceStyle.Pieces, timeSupplier = { now })
            }
        }
        rule.mainClock.advanceTimeBy(100)
        // The hour card shows two digits, 09; the Ten style shows the minute's tens digit 5 and
        // the Pieces style its units digit 9.
        assertEquals(listOf("09", "5", "9"), FaceReader.texts(rule.onRoot().fetchSemanticsNode()))
        // Adding 3 s gives 10:00:01, and after 1 000 ms of frames all three cards show the new
        // values 10, 0 and 0.
        now += 3_000
        rule.mainClock.advanceTimeBy(1_000)
        assertEquals(listOf("10", "0", "0"), FaceReader.texts(rule.onRoot().fetchSemanticsNode()))
    }
}
