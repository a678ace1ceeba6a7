/*
 * Shows a date line above a dark panel of flip-card clock pieces for hours, minutes and seconds,
 * arranged either stacked or in one row depending on app.util.AppUtils.orientation. DateClockPanel
 * keeps the date text in remembered state, and a LaunchedEffect loop refreshes it from
 * ClockSettings.now() once a second. Each digit piece goes to TurnPageItems.turnPageItem2 with a
 * ClockUnit, a ClockPieceStyle, a shared digit TextStyle and separate top and bottom modifiers.
 * Those modifiers come from the helpers at the end of the file: topHalfGradient and
 * bottomHalfGradient fill the two card halves, and topHalfBorders and bottomHalfBorders outline
 * them with matching rounded corners. ClockSeparator draws a bar of a given width with a dot image
 * at each end.
 */
package app.clock

import com.callato.timeclock.R

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.TurnPageItems
import kotlinx.coroutines.delay
import app.telemetry.ClockSettings
import java.text.SimpleDateFormat

/**
 * Builds the whole panel and takes no parameters. The date text comes from ClockSettings.now()
 * through the loop below, and the layout is chosen from the orientation value read inside the Box.
 */
@Composable
fun DateClockPanel() {
    // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
    // hyphens. No zone or locale is given, so SimpleDateFormat uses the JVM defaults. The
    // formatter is rebuilt on each recomposition.
    var fmt = SimpleDateFormat("yyyy-MM-dd")
    // Starts empty and survives recomposition. The effect below fills it on its first run, before
    // the first one-second delay.
    val date: MutableState<String> = remember { mutableStateOf("") }
    // Recomputed on every recomposition, so a restarted effect begins from the current date
    // instead of a value captured earlier.
    var lastTime = fmt.format(ClockSettings.now())

    // Keyed on the shown date: any write that changes date.value makes Compose cancel this
    // coroutine and start a new one. Trace: the first composition has an empty date, so the effect
    // writes the formatted date and the key changes. The new effect writes the same string again,
    // which triggers nothing because mutableStateOf compares values structurally. The new loop
    // then runs until the day changes.
    LaunchedEffect(date.value) {
        date.value = lastTime
        // keep the shown date in step with the clock
        while (true) {
            // Polls once a second, so the date line can trail the real change of day by up to
            // about a second.
            delay(1000)
            // Reads the clock again on every tick; this value is only compared below and written
            // if it differs.
            lastTime = fmt.format(ClockSettings.now())
            // On every tick within the same day this check leaves the state untouched. Writing
            // only on change is what keeps the effect key above stable.
            if (lastTime != date.value) {
                // This write changes the effect key. After the recomposition, the loop is
                // cancelled at its next delay and the restarted effect takes over with the new
                // date.
                date.value = lastTime
            }
        }
    }

    // Panel background: a vertical gradient from a lighter to a darker grey. It is built once per
    // composition and shared by both layouts.
    val panelBrush = Brush.verticalGradient(
        listOf(
            Color(0xFF323232),
            Color(0xFF1A1A1A)
        )
    )

    // Fills the available space and centres its content, so the panel's own fixed sizes decide how
    // much of the screen it covers.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The orientation helper takes a Context, taken here from the hosting View.
        val context = LocalView.current.context
        // Only the results 1 and 2 produce content. Any other value leaves the Box empty, with no
        // date text either.
        when (app.util.AppUtils.orientation(context)) {
            // hours, minutes and seconds stacked in three rows
            1 -> {
                // Stacked layout: the date line, then the panel, both centred horizontally.
                Column (
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 0x80 alpha byte draws the date at roughly half opacity.
                    Text(
                        text = date.value,
                        color = Color(0x80DAD8D8),
                        fontSize = 15.sp
                    )
                    // Shared by all six pieces in this layout. includeFontPadding = false drops
                    // Android's extra font padding above and below the glyphs, keeping the 110sp
                    // digits tighter inside the 180dp cards.
                    val digitStyle = TextStyle(
                        color = Color.White,
                        fontSize = 110.sp,
                        fontWeight = FontWeight(400),
                        // font resource id
                        fontFamily = FontFamily(Font(R.font.dig2_fount)),
                        letterSpacing = 12.sp,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                    // Modifier order matters here. The first padding adds 10dp above and 30dp
                    // below, outside the clipped area. The clip and gradient then fill a rounded
                    // rectangle, and the last padding adds 20dp inside it on the left and right.
                    // Content height is 20 + 180 + 34 + 180 + 34 + 180 + 20 = 648dp; width is 180
                    // + 2 × 20 = 220dp.
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 30.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(panelBrush)
                            .padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Top inset inside the panel, paired with the 20dp spacer at the bottom.
                        Spacer(modifier = Modifier.height(20.dp))
                        // Fixed at 180 by 180dp. Two 86dp pieces plus the 8dp spacer add up to
                        // exactly 86 + 8 + 86 = 180dp, so the pair fills the row with no slack.
                        Row(
                            modifier = Modifier.width(180.dp).height(180.dp)
                        ) {
                            // Size of one piece. It is shared by both calls in this row and passed
                            // through the wrapping call as the first argument of turnPageItem2.
                            val shadowModifier =
                                Modifier
                                    .size(86.dp, 180.dp)
                            // run only scopes the local names, so every piece can reuse modifier,
                            // modifier1, modifier2 and modifier3 while getting its own freshly
                            // built modifiers.
                            run {
                                // Upper card half: the gradient is painted in a shape rounded only
                                // at the top. It uses the same 15dp radius as the borders added
                                // next, so fill and outline follow one curve.
                                val modifier1 = Modifier
                                    .background(
                                        brush = topHalfGradient(),
                                        shape = RoundedCornerShape(
                                            topStart = 15.dp,
                                            topEnd = 15.dp
                                        )
                                    )
                                // The borders are appended after the background, so they are drawn
                                // on top of the fill and of the piece's content.
                                val modifier = topHalfBorders(modifier1, 15.dp)
                                // Lower card half, the mirror of the upper one, with only the
                                // bottom corners rounded.
                                val modifier2 = Modifier
                                    .background(
                                        brush = bottomHalfGradient(),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 15.dp,
                                            bottomStart = 15.dp
                                        )
                                    )
                                val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                                // Hour piece with ClockPieceStyle.Ten. The next call in this row
                                // repeats it with ClockPieceStyle.Pieces. Each call gets its own
                                // content lambda from ClockComposableSingletons, numbered in
                                // layout order.
                                TurnPageItems.turnPageItem2(
                                    com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                    formatter = ClockUnit.Hour,
                                    formatStyle = ClockPieceStyle.Ten,
                                    style = digitStyle,
                                    topModifier = modifier,
                                    bottomModifier = modifier3,
                                    content = ClockComposableSingletons.clock1Lambda2
                                )
                            }
                            // Gap between the two pieces of one unit. It has to stay 8dp for the
                            // 180dp row width to add up.
                            Spacer(modifier = Modifier.width(8.dp))
                            run {
                                val modifier1 = Modifier
                                    .background(
                                        brush = topHalfGradient(),
                                        shape = RoundedCornerShape(
                                            topStart = 15.dp,
                                            topEnd = 15.dp
                                        )
                                    )
                                val modifier = topHalfBorders(modifier1, 15.dp)
                                // Same lower-half fill as the first piece, rebuilt for this one.
                                val modifier2 = Modifier
                                    .background(
                                        brush = bottomHalfGradient(),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 15.dp,
                                            bottomStart = 15.dp
                                        )
                                    )
                                val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                                // Second hour piece: identical to the first except for
                                // ClockPieceStyle.Pieces and its own content lambda.
                                TurnPageItems.turnPageItem2(
                                    com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                    formatter = ClockUnit.Hour,
                                    formatStyle = ClockPieceStyle.Pieces,
                                    style = digitStyle,
                                    topModifier = modifier,
                                    bottomModifier = modifier3,
                                    content = ClockComposableSingletons.clock1Lambda3
                                )
                            }
                        }
                        // Vertical gap between units. It is wider than the 8dp gap within a unit
                        // and equals the 34dp used between units in the single-row layout.
                        Spacer(modifier = Modifier.height(34.dp))
                        // Minute row, built exactly like the hour row but with ClockUnit.Minute.
                        Row(
                            modifier = Modifier.width(180.dp).height(180.dp)
                        ) {
                            // Each row declares its own size value, with the same 86 by 180dp.
                            val shadowModifier =
                                Modifier
                                    .size(86.dp, 180.dp)
                            run {
                                val modifier1 = Modifier
                                    .background(
                                        brush = topHalfGradient(),
                                        shape = RoundedCornerShape(
                                            topStart = 15.dp,
                                            topEnd = 15.dp
                                        )
                                    )
                                val modifier = topHalfBorders(modifier1, 15.dp)
                                val modifier2 = Modifier
                                    .background(
                                        brush = bottomHalfGradient(),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 15.dp,
                                            bottomStart = 15.dp
                                        )
                                    )
                                val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                                // Minute piece with ClockPieceStyle.Ten, using content lambda 4.
                                TurnPageItems.turnPageItem2(
                                    com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                    formatter = ClockUnit.Minute,
                                    formatStyle = ClockPieceStyle.Ten,
                                    style = digitStyle,
                                    topModifier = modifier,
                                    bottomModifier = modifier3,
                                    content = ClockComposableSingletons.clock1Lambda4
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            run {
                                val modifier1 = Modifier
                                    .background(
                                        brush = topHalfGradient(),
                                        shape = RoundedCornerShape(
                                            topStart = 15.dp,
                                            topEnd = 15.dp
                                        )
                                    )
                                val modifier = topHalfBorders(modifier1, 15.dp)
                                val modifier2 = Modifier
                                    .background(
                                        brush = bottomHalfGradient(),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 15.dp,
                                            bottomStart = 15.dp
                                        )
                                    )
                                val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                                // Minute piece with ClockPieceStyle.Pieces, using content lambda
                                // 5.
                                TurnPageItems.turnPageItem2(
                                    com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                    formatter = ClockUnit.Minute,
                                    formatStyle = ClockPieceStyle.Pieces,
                                    style = digitStyle,
                                    topModifier = modifier,
                                    bottomModifier = modifier3,
                                    content = ClockComposableSingletons.clock1Lambda5
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(34.dp))
                        // Seconds row, built the same way with ClockUnit.Second.
                        Row(
                            modifier = Modifier.width(180.dp).height(180.dp)
                        ) {
                            val shadowModifier =
                                Modifier
                                    .size(86.dp, 180.dp)
                            run {
                                val modifier1 = Modifier
                                    .background(
                                        brush = topHalfGradient(),
                                        shape = RoundedCornerShape(
                                            topStart = 15.dp,
                                            topEnd = 15.dp
                                        )
                                    )
                                val modifier = topHalfBorders(modifier1, 15.dp)
                                val modifier2 = Modifier
                                    .background(
                                        brush = bottomHalfGradient(),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 15.dp,
                                            bottomStart = 15.dp
                                        )
                                    )
                                val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                                // Seconds piece with ClockPieceStyle.Ten, using content lambda 6.
                                TurnPageItems.turnPageItem2(
                                    com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                    formatter = ClockUnit.Second,
                                    formatStyle = ClockPieceStyle.Ten,
                                    style = digitStyle,
                                    topModifier = modifier,
                                    bottomModifier = modifier3,
                                    content = ClockComposableSingletons.clock1Lambda6
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            run {
                                val modifier1 = Modifier
                                    .background(
                                        brush = topHalfGradient(),
                                        shape = RoundedCornerShape(
                                            topStart = 15.dp,
                                            topEnd = 15.dp
                                        )
                                    )
                                val modifier = topHalfBorders(modifier1, 15.dp)
                                val modifier2 = Modifier
                                    .background(
                                        brush = bottomHalfGradient(),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 15.dp,
                                            bottomStart = 15.dp
                                        )
                                    )
                                val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                                // Seconds piece with ClockPieceStyle.Pieces, using content lambda
                                // 7.
                                TurnPageItems.turnPageItem2(
                                    com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                    formatter = ClockUnit.Second,
                                    formatStyle = ClockPieceStyle.Pieces,
                                    style = digitStyle,
                                    topModifier = modifier,
                                    bottomModifier = modifier3,
                                    content = ClockComposableSingletons.clock1Lambda7
                                )
                            }
                        }
                        // Bottom inset, matching the 20dp at the top of the panel.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
            // hours, minutes and seconds side by side in one row
            2 -> {
                // Single-row layout: the date line sits above one horizontal panel.
                Column (
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same style as in the stacked layout, declared again because each branch has
                    // its own scope.
                    val digitStyle = TextStyle(
                        color = Color.White,
                        fontSize = 110.sp,
                        fontWeight = FontWeight(400),
                        // font resource id
                        fontFamily = FontFamily(Font(R.font.dig2_fount)),
                        letterSpacing = 12.sp,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                    // Same half-opacity date line as in the stacked layout.
                    Text(
                        text = date.value,
                        color = Color(0x80DAD8D8),
                        fontSize = 15.sp
                    )
                    // Here the gradient panel gets 20dp padding at top and bottom, while its left
                    // and right insets come from the 20dp spacers at the ends of the row. Width
                    // trace: 20 + (86 + 8 + 86) + 34 + (86 + 8 + 86) + 34 + (86 + 8 + 86) + 20 =
                    // 648dp, the same figure as the stacked layout's content height.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 30.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(panelBrush)
                            .padding(vertical = 20.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Left inset; the 20dp spacer after the last piece is its partner.
                        Spacer(modifier = Modifier.width(20.dp))
                        // One size value serves all six pieces in this row, each 86 by 180dp as in
                        // the stacked layout.
                        val shadowModifier =
                            Modifier
                                .size(86.dp, 180.dp)
                        // Scoping block, used as in the stacked layout so each piece builds its
                        // own modifiers under the same names.
                        run {
                            val modifier1 = Modifier
                                .background(
                                    brush = topHalfGradient(),
                                    shape = RoundedCornerShape(
                                        topStart = 15.dp,
                                        topEnd = 15.dp
                                    )
                                )
                            val modifier = topHalfBorders(modifier1, 15.dp)
                            val modifier2 = Modifier
                                .background(
                                    brush = bottomHalfGradient(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 15.dp,
                                        bottomStart = 15.dp
                                    )
                                )
                            val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                            // Hour pair first, as in the stacked layout. Content lambdas 8 to 13
                            // follow the same hour, minute, second order.
                            TurnPageItems.turnPageItem2(
                                com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                formatter = ClockUnit.Hour,
                                formatStyle = ClockPieceStyle.Ten,
                                style = digitStyle,
                                topModifier = modifier,
                                bottomModifier = modifier3,
                                content = ClockComposableSingletons.clock1Lambda8
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        run {
                            val modifier1 = Modifier
                                .background(
                                    brush = topHalfGradient(),
                                    shape = RoundedCornerShape(
                                        topStart = 15.dp,
                                        topEnd = 15.dp
                                    )
                                )
                            val modifier = topHalfBorders(modifier1, 15.dp)
                            val modifier2 = Modifier
                                .background(
                                    brush = bottomHalfGradient(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 15.dp,
                                        bottomStart = 15.dp
                                    )
                                )
                            val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                            // Second hour piece with ClockPieceStyle.Pieces.
                            TurnPageItems.turnPageItem2(
                                com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                formatter = ClockUnit.Hour,
                                formatStyle = ClockPieceStyle.Pieces,
                                style = digitStyle,
                                topModifier = modifier,
                                bottomModifier = modifier3,
                                content = ClockComposableSingletons.clock1Lambda9
                            )
                        }
                        // 34dp gap between hours and minutes, matching the spacing between rows in
                        // the stacked layout.
                        Spacer(modifier = Modifier.width(34.dp))
                        run {
                            val modifier1 = Modifier
                                .background(
                                    brush = topHalfGradient(),
                                    shape = RoundedCornerShape(
                                        topStart = 15.dp,
                                        topEnd = 15.dp
                                    )
                                )
                            val modifier = topHalfBorders(modifier1, 15.dp)
                            val modifier2 = Modifier
                                .background(
                                    brush = bottomHalfGradient(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 15.dp,
                                        bottomStart = 15.dp
                                    )
                                )
                            val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                            // Minute piece with ClockPieceStyle.Ten.
                            TurnPageItems.turnPageItem2(
                                com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                formatter = ClockUnit.Minute,
                                formatStyle = ClockPieceStyle.Ten,
                                style = digitStyle,
                                topModifier = modifier,
                                bottomModifier = modifier3,
                                content = ClockComposableSingletons.clock1Lambda10
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        run {
                            val modifier1 = Modifier
                                .background(
                                    brush = topHalfGradient(),
                                    shape = RoundedCornerShape(
                                        topStart = 15.dp,
                                        topEnd = 15.dp
                                    )
                                )
                            val modifier = topHalfBorders(modifier1, 15.dp)
                            val modifier2 = Modifier
                                .background(
                                    brush = bottomHalfGradient(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 15.dp,
                                        bottomStart = 15.dp
                                    )
                                )
                            val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                            // Minute piece with ClockPieceStyle.Pieces.
                            TurnPageItems.turnPageItem2(
                                com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                formatter = ClockUnit.Minute,
                                formatStyle = ClockPieceStyle.Pieces,
                                style = digitStyle,
                                topModifier = modifier,
                                bottomModifier = modifier3,
                                content = ClockComposableSingletons.clock1Lambda11
                            )
                        }
                        // Gap between minutes and seconds, again 34dp.
                        Spacer(modifier = Modifier.width(34.dp))
                        run {
                            val modifier1 = Modifier
                                .background(
                                    brush = topHalfGradient(),
                                    shape = RoundedCornerShape(
                                        topStart = 15.dp,
                                        topEnd = 15.dp
                                    )
                                )
                            val modifier = topHalfBorders(modifier1, 15.dp)
                            val modifier2 = Modifier
                                .background(
                                    brush = bottomHalfGradient(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 15.dp,
                                        bottomStart = 15.dp
                                    )
                                )
                            val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                            // Seconds piece with ClockPieceStyle.Ten.
                            TurnPageItems.turnPageItem2(
                                com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                formatter = ClockUnit.Second,
                                formatStyle = ClockPieceStyle.Ten,
                                style = digitStyle,
                                topModifier = modifier,
                                bottomModifier = modifier3,
                                content = ClockComposableSingletons.clock1Lambda12
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        run {
                            val modifier1 = Modifier
                                .background(
                                    brush = topHalfGradient(),
                                    shape = RoundedCornerShape(
                                        topStart = 15.dp,
                                        topEnd = 15.dp
                                    )
                                )
                            val modifier = topHalfBorders(modifier1, 15.dp)
                            val modifier2 = Modifier
                                .background(
                                    brush = bottomHalfGradient(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 15.dp,
                                        bottomStart = 15.dp
                                    )
                                )
                            val modifier3 = bottomHalfBorders(modifier2, 15.dp)
                            // Seconds piece with ClockPieceStyle.Pieces, the last piece in the
                            // row.
                            TurnPageItems.turnPageItem2(
                                com.bytedance.sdk.component.widget.recycler.a.j(15f, shadowModifier, Color.Transparent),
                                formatter = ClockUnit.Second,
                                formatStyle = ClockPieceStyle.Pieces,
                                style = digitStyle,
                                topModifier = modifier,
                                bottomModifier = modifier3,
                                content = ClockComposableSingletons.clock1Lambda13
                            )
                        }
                        // Right inset, matching the 20dp spacer at the start.
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws a 4dp-high bar of the given width, then a row of the same width with a dot image at each
 * end. Both are emitted directly into the caller's layout, so where they land relative to each
 * other depends on the parent this is called in.
 */
@Composable
fun ClockSeparator(width: Dp) {
    // Remembered per width, so recompositions with an unchanged width hand Canvas the same draw
    // lambda.
    val onDraw: DrawScope.() -> Unit = remember(width) {
        {
            // A line as thick as the canvas is high, centred at half height, covers the whole
            // strip. With a 4dp canvas, the 4dp stroke at y = 2dp spans 0 to 4dp, from x = 0 to
            // the full width. The default butt caps add no overhang past either end.
            drawLine(
                color = Color.White,
                start = Offset(0f, size.height / 2),
                end = Offset(width.toPx(), size.height / 2),
                strokeWidth = size.height
            )
        }
    }
    // The fixed width and 4dp height give the draw scope the size that the line above reads.
    Canvas(
        modifier = Modifier.width(width).height(4.dp),
        onDraw = onDraw
    )
    // In the card's box this row is centred over the bar, a dot at each end.
    Row(
        modifier = Modifier.width(width),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left dot image, drawn from the icon_circle4 drawable resource.
        Image(
            painter = painterResource(R.drawable.icon_circle4),
            contentDescription = ""
        )
        // The only weighted child, so it takes the width left over after both images and pushes
        // the second dot to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // Right dot, the same drawable as the left one.
        Image(
            painter = painterResource(R.drawable.icon_circle4),
            contentDescription = ""
        )
    }
}


/**
 * Fill for the lower card half. It starts at a grey close to where topHalfGradient ends, so the
 * two halves meet with little step in shade, and it darkens downward. A new Brush is returned on
 * every call.
 */
fun bottomHalfGradient(): Brush {
    return Brush.verticalGradient(
        listOf(
            Color(0xFF313131),
            Color(0xFF232323)
        )
    )
}

/**
 * Fill for the upper card half. It is slightly lighter than the lower half and ends near the lower
 * half's starting grey.
 */
fun topHalfGradient(): Brush {
    return Brush.verticalGradient(
        listOf(
            Color(0xFF383838),
            Color(0xFF323232)
        )
    )
}

/**
 * Appends two borders to the given modifier, both rounded only at the bottom with the given radius
 * and drawn inside the bounds. A border modifier draws after the content it wraps. So the later
 * 3dp dark border is painted first, and the 2dp light one lands on its outer part. That leaves a
 * 1dp dark line just inside the light edge.
 */
fun bottomHalfBorders(modifier1: Modifier, radius: Dp): Modifier {
    // Callers pass a modifier that already holds the background, so both borders are drawn over
    // that fill.
    val modifier = modifier1.border(
        2.dp,
        Color(0xFF757575),
        RoundedCornerShape(
            bottomEnd = radius,
            bottomStart = radius
        )
    ).border(
        3.dp,
        Color(0xFF222222),
        RoundedCornerShape(
            bottomEnd = radius,
            bottomStart = radius
        )
    )
    // Returns the extended chain; the argument itself is unchanged, because Modifier chains are
    // immutable.
    return modifier
}

/**
 * Adds two borders rounded only at the top, matching the upper card half; apart from the corners,
 * it works the same way as bottomHalfBorders.
 */
fun topHalfBorders(modifier1: Modifier, radius: Dp): Modifier {
    // Both borders only draw and do not clip, so the shapes affect just the outline. Every caller
    // in DateClockPanel passes 15dp here, the same radius as its background shape.
    val modifier =
        modifier1.border(
            2.dp,
            Color(0xFF757575),
            RoundedCornerShape(
                topStart = radius,
                topEnd = radius
            )
        ).border(
            3.dp,
            Color(0xFF222222),
            RoundedCornerShape(
                topStart = radius,
                topEnd = radius
            )
        )
    // Returns the extended chain, leaving the passed modifier as it was.
    return modifier
}
