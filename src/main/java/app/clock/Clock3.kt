/*
 * Shows the current date above a flip-style clock of hour, minute and second pieces, styled as
 * light cards on a translucent panel. Clock3 keeps the date text in Compose state, refreshed by a
 * coroutine loop, and chooses a layout from the orientation value that AppUtils returns.
 * Clock3Item emits its three pieces and two spacers straight into whichever parent Clock3 gives
 * it, so the same item stacks vertically in a Column or lines up in a Row. Clock3lineStyle draws a
 * thin two-tone strip in the same two background colours as the pieces.
 */
package app.clock

import com.callato.timeclock.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.TurnPageItems
import app.telemetry.ClockSettings
import java.text.SimpleDateFormat
import kotlinx.coroutines.delay
import app.util.AppUtils

@Composable
fun Clock3() {
    // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
    // hyphens; dateText is recomputed on each recomposition, but only date drives the UI.
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    var dateText = formatter.format(ClockSettings.now())
    // The date starts empty, so the date Text is blank until the effect makes its first write.
    var date by remember { mutableStateOf("") }
    // Keyed on date, so it runs on first composition and again only when date changes. After the
    // first write it checks the date once a minute, so the shown date rolls over at midnight.
    LaunchedEffect(date) {
        // The loop ends only when the effect is cancelled, either when the composable leaves or
        // when its key changes; the cancellation takes effect at delay, which is a suspension
        // point.
        while (true) {
            val currentTime = ClockSettings.now()
            dateText = formatter.format(currentTime)
            // mutableStateOf uses structural equality by default, so writing an equal string
            // neither recomposes nor restarts the effect; only a new day's string does both.
            date = dateText
            // 60*1000 ms is 60,000 ms, one minute, so the shown date can lag midnight by up to a
            // minute.
            delay(60*1000)
        }
    }


    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalView.current.context
        val screenOrientation = AppUtils.orientation(context)
        // Only the values 1 and 2 are handled; any other result leaves the Box empty, with no date
        // and no clock.
        if (screenOrientation==1) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                //显示日期
                Text(
                    text = date,
                    color = Color(0x80DAD8D8),
                    fontSize = 15.sp
                )
                Spacer(Modifier.height(9.dp))
                // This Column stacks the three pieces vertically, with 34dp spacers between them.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0x1AFFFFFF))
                        .padding(36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Clock3Item()
                }
            }
        } else if (screenOrientation==2){
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                //显示日期
                Text(
                    text = date,
                    color = Color(0x80DAD8D8),
                    fontSize = 15.sp
                )
                Spacer(Modifier.height(20.dp))
                // A Row places the pieces side by side; the gap above them here is 20dp, against
                // 9dp in the other branch.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0x1AFFFFFF))
                        .padding(36.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Clock3Item()
                }
            }
        }
    }
}

@Composable
fun Clock3Item() {
    // One TextStyle is shared by all three pieces; includeFontPadding = false turns off Android's
    // extra font padding around the glyphs.
    val style = TextStyle(
        color = Color(0xFF272F41),
        fontSize = 95.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily(Font(R.font.oppo_) ),
        letterSpacing = 9.5.sp,
        lineHeight = 142.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    //最上层背景
    val topBackground = Modifier.background(Color(0xFFD0D0D0), RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp))
    //最下层背景
    val bottomBackground = Modifier.background(Color(0xFFEFEFEF), RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp))
    // Each piece is a 145dp square; the top background rounds only its upper corners and the
    // bottom background only its lower ones, so the two halves meet flat in the middle.
    val width = 145.dp
        // Each piece takes a different ClockUnit, but the same PiecesAndTen style and the same
        // modifiers.
        TurnPageItems.turnPageItem2(
            modifier = Modifier.size(width),
            topModifier = topBackground,
            bottomModifier = bottomBackground,
            formatter = ClockUnit.Hour, formatStyle = ClockPieceStyle.PiecesAndTen,
            style = style,
            content = ClockComposableSingletons.clock3Lambda2
        )
        // size sets both width and height to 34dp, so the gap works in the vertical Column and in
        // the horizontal Row.
        Spacer(Modifier.size(34.dp))
        TurnPageItems.turnPageItem2(
            modifier = Modifier.size(width),
            topModifier = topBackground,
            bottomModifier = bottomBackground,
            formatter = ClockUnit.Minute, formatStyle = ClockPieceStyle.PiecesAndTen,
            style = style,
            content = ClockComposableSingletons.clock3Lambda3
        )
        Spacer(Modifier.size(34.dp))
    // The seconds piece is last, with no spacer after it.
    TurnPageItems.turnPageItem2(
        modifier = Modifier.size(width),
        topModifier = topBackground,
        bottomModifier = bottomBackground,
        formatter = ClockUnit.Second, formatStyle = ClockPieceStyle.PiecesAndTen,
        style = style,
        content = ClockComposableSingletons.clock3Lambda4
    )
}

/**
 * Builds a 4dp, full-width strip; each Spacer takes weight 1f, so each fills half of it, 2dp, with
 * the upper half in the top-background colour and the lower half in the bottom-background colour.
 */
@Composable
fun Clock3lineStyle() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color(0xFFD0D0D0))
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color(0xFFEFEFEF))
        )
    }
}
