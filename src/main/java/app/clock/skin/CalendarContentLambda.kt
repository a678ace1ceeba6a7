/*
 * Renders one of two clock panels inside a ConstraintLayoutScope that the caller supplies, and
 * picks the panel by lambdaId each time the object is invoked as a composable function. Both
 * panels run the same sequence: read the scope's helpersHashCode, reset the scope, create refs,
 * attach each child with constrainAs, then call onHelpersChanged only if the hash moved. Each
 * panel shows the location text from dateState in a bordered clickable container that dispatches a
 * ContextDispatchAction built from onDayClick and context. Each also shows large hour and minute
 * digits in the clock_digits font and a seven-label week row highlighted from chineseDay. The
 * calendar panel adds a separate date line, while the date panel puts the date inside the bordered
 * container.
 */
package app.clock.skin

import com.callato.timeclock.R

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import modifiers.onClick
import app.clock2.DateText

/**
 * Composable content used for calendar elements.
 */
internal class CalendarContentLambda(
    private val constraintScope: ConstraintLayoutScope,
    changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val onDayClick: ClockFaceComposables,
    private val context: Context,
    private val dateState: MutableState<String?>,
    private val chineseDay: String?,
    private val lambdaId: Int,
) : @Composable () -> Unit {

    /**
     * A lambdaId of 0 selects the date panel, and every other value, negatives included, selects
     * the calendar panel; both branches return Unit, so the when expression is the whole body.
     */
    @Composable
    override fun invoke() = when (lambdaId) {
        0 -> composeDatePanel()
        else -> composeCalendarPanel()
    }

    @Composable
    private fun composeCalendarPanel() {
        // The hash is read before reset, so the comparison at the end measures only what this
        // composition declares against what the previous one left behind.
        val oldHash = constraintScope.helpersHashCode
        // reset clears the refs and helpers of the previous pass, so createRefs and constrainAs
        // below start from an empty scope on every recomposition.
        constraintScope.reset()

        // All five refs are created up front, so a constraint can point at a ref whose own
        // constrainAs comes later. For example, the minute text is tied to hourDigitsRef before the hour
        // text is constrained.
        val (hourDigitsRef, minuteDigitsRef, locationBoxRef, weekRowRef, dateLineRef) = constraintScope.createRefs()

        with(constraintScope) {
            // Modifier order matters here: the padding comes after border and constrainAs, so the
            // 17dp and 3dp gaps sit inside the border. Clicks dispatch with the value 1, while the
            // date panel's container passes 0.
            Box(
                modifier = Modifier
                    .onClick(ContextDispatchAction(onDayClick, context, 1))
                    .border(
                        width = 0.5.dp,
                        color = Color(0xFF6DE4A2),
                        shape = RoundedCornerShape(15.dp)
                    )
                    .constrainAs(locationBoxRef, CalendarPanelBoxConstraints)
                    .padding(horizontal = 17.dp, vertical = 3.dp),
                contentAlignment = Alignment.Center
            ) {
                // While dateState holds null, the waiting_location string resource is shown
                // instead; writing a value to the state recomposes this text.
                Text(
                    text = dateState.value ?: stringResource(R.string.waiting_location),
                    style = TextStyle(color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center)
                )
            }

            // The constraint object is remembered with hourDigitsRef as its key, so recompositions
            // reuse the same instance as long as the ref is unchanged; the same pattern applies to
            // each remembered constraint below.
            DateText(
                "mm",
                modifier = Modifier.constrainAs(minuteDigitsRef, remember(hourDigitsRef) { CalendarPanelMinuteConstraints(hourDigitsRef) }),
                style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 225.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.clock_digits)), textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // The hours hang off the location box, and the minutes hang off the hours, so moving
            // the box moves both digit blocks. Setting includeFontPadding to false drops the
            // font's extra top and bottom padding, so the constraints align to the glyphs
            // themselves.
            DateText(
                "HH",
                modifier = Modifier.constrainAs(hourDigitsRef, remember(locationBoxRef) { CalendarPanelHourConstraints(locationBoxRef) }),
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 225.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.clock_digits)), textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // Week row
            Row(
                modifier = Modifier.constrainAs(weekRowRef, remember(minuteDigitsRef) { CalendarPanelWeekRowConstraints(minuteDigitsRef) }),
                horizontalArrangement = Arrangement.Start
            ) {
                // chineseDay must be non-null whenever this row composes, because the !! throws a
                // NullPointerException otherwise. Each label turns green when the string contains
                // its character; for example, "星期三" highlights only 三.
                val weekday = chineseDay!!
                Text("一", style = TextStyle(color = if (weekday.contains("一")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                // The six spacers share weight equally, so whatever width the constraints give the
                // row is split into six equal gaps between the seven labels.
                Spacer(Modifier.weight(1f))
                Text("二", style = TextStyle(color = if (weekday.contains("二")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("三", style = TextStyle(color = if (weekday.contains("三")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("四", style = TextStyle(color = if (weekday.contains("四")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("五", style = TextStyle(color = if (weekday.contains("五")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("六", style = TextStyle(color = if (weekday.contains("六")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("日", style = TextStyle(color = if (weekday.contains("日")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
            }

            // The date line depends on both the week row and the minute digits, so it is
            // remembered with both refs as keys and is rebuilt if either one changes.
            DateText(
                "M月d日 E",
                modifier = Modifier.constrainAs(dateLineRef, remember(weekRowRef, minuteDigitsRef) { CalendarPanelDateConstraints(weekRowRef, minuteDigitsRef) }),
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }

        // onHelpersChanged fires only when the declared constraints differ from the previous pass,
        // so a recomposition that repeats the same layout triggers no callback.
        if (constraintScope.helpersHashCode != oldHash) {
            onHelpersChanged()
        }
    }

    @Composable
    private fun composeDatePanel() {
        val oldHash = constraintScope.helpersHashCode
        constraintScope.reset()

        // Only four refs are needed here, because the date is rendered inside the location
        // container rather than as its own constrained line.
        val (hourDigitsRef, minuteDigitsRef, locationBoxRef, weekRowRef) = constraintScope.createRefs()

        with(constraintScope) {
            // The container is constrained against hourDigitsRef, and the hour digits below are
            // constrained against locationBoxRef, so the two positions reference each other.
            // Clicks dispatch with the value 0.
            Row(
                modifier = Modifier
                    .onClick(ContextDispatchAction(onDayClick, context, 0))
                    .border(
                        width = 0.5.dp,
                        color = Color(0xFF6DE4A2),
                        shape = RoundedCornerShape(15.dp)
                    )
                    .constrainAs(locationBoxRef, remember(hourDigitsRef) { DatePanelBoxConstraints(hourDigitsRef) })
                    .padding(horizontal = 17.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // The pattern ends with a space, which separates the date from the location text
                // that follows in the same row.
                DateText(
                    "M月d日 EE ",
                    style = TextStyle(color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center)
                )
                Text(
                    text = dateState.value ?: stringResource(R.string.waiting_location),
                    style = TextStyle(color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center)
                )
            }

            // The digits here use 220.sp, against 225.sp in the calendar panel.
            DateText(
                "HH",
                modifier = Modifier.constrainAs(hourDigitsRef, remember(locationBoxRef) { DatePanelHourConstraints(locationBoxRef) }),
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 220.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.clock_digits)), textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // The minutes depend on the container and the week row, while the week row in turn
            // depends on the hour and minute digits.
            DateText(
                "mm",
                modifier = Modifier.constrainAs(minuteDigitsRef, remember(locationBoxRef, weekRowRef) { DatePanelMinuteConstraints(locationBoxRef, weekRowRef) }),
                style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 220.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.clock_digits)), textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // Week row
            Row(
                modifier = Modifier.constrainAs(weekRowRef, remember(hourDigitsRef, minuteDigitsRef) { DatePanelWeekRowConstraints(hourDigitsRef, minuteDigitsRef) }),
                horizontalArrangement = Arrangement.Start
            ) {
                // The same non-null requirement and highlight rule apply as in the calendar
                // panel's week row.
                val weekday = chineseDay!!
                Text("一", style = TextStyle(color = if (weekday.contains("一")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("二", style = TextStyle(color = if (weekday.contains("二")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("三", style = TextStyle(color = if (weekday.contains("三")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("四", style = TextStyle(color = if (weekday.contains("四")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("五", style = TextStyle(color = if (weekday.contains("五")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("六", style = TextStyle(color = if (weekday.contains("六")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                Spacer(Modifier.weight(1f))
                Text("日", style = TextStyle(color = if (weekday.contains("日")) Color(0xFF6DE4A2) else Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center, platformStyle = PlatformTextStyle(includeFontPadding = false)))
            }
        }

        // As in the calendar panel, the callback runs only when the hash taken before reset
        // differs from the hash after the constraints are declared.
        if (constraintScope.helpersHashCode != oldHash) {
            onHelpersChanged()
        }
    }
}
