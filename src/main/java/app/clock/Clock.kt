/*
 * Shows the current date above a rounded, translucent panel holding three flip-page time pieces
 * for hours, minutes and seconds, plus a separate two-tone divider composable. Clock2 keeps the
 * date in remembered state that a LaunchedEffect refreshes, and it picks a Row or a Column for the
 * panel from the screen orientation. Clock2Item emits the three pieces and their spacers without a
 * container of its own, so the enclosing Row or Column decides their direction. The three pieces
 * share one TextStyle, built each time Clock2Item composes.
 */
package app.clock

import android.content.res.Configuration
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callato.timeclock.R
import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.TurnPageItems
import java.text.SimpleDateFormat
import kotlinx.coroutines.delay
import app.telemetry.ClockSettings

@Composable
fun Clock2(){
    // This formatter is not remembered, so each recomposition builds a new one; the effect keeps
    // using the formatter from the composition in which it launched.
    var dateFormat= SimpleDateFormat("yyyy-MM-dd")
    // Recomputed on every recomposition. The loop only updates this local; the value it
    // compares against is the date the effect last stored.
    var formattedDate=dateFormat.format(ClockSettings.now())

    // Holds the displayed date and starts with no date, so the effect's first pass always finds a
    // difference and stores today's date at once.
    var date= remember{
        mutableStateOf("")
    }
    // Keyed on the stored date, so each store cancels this coroutine and starts a fresh one; the
    // fresh loop sees an equal date on its first pass and goes straight to the delay.
    LaunchedEffect(date.value){
        while (true){
            val newDate=dateFormat.format(ClockSettings.now())
            // State is written only when the day really changes, so the once-a-minute check causes
            // no recomposition by itself.
            if (newDate!=date.value){
                formattedDate=newDate
                date.value=newDate
            }
            // Checks every 60 * 1000 = 60000 ms, so a new day can appear up to about a minute
            // after midnight.
            delay(60*1000)
        }
    }

    Box(
        modifier= Modifier.fillMaxSize(),
        contentAlignment= Alignment.Center,
    ){
        // screen orientation decides whether the pieces are laid out in a row or a column
        val context = LocalView.current.context
        // Landscape lays the three pieces side by side and portrait stacks them; any other value,
        // such as ORIENTATION_UNDEFINED, leaves the box empty.
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> { // codes for landscape.
                Column(
                    horizontalAlignment=Alignment.CenterHorizontally,
                ) {
                    // The colour is ARGB, so the 0x80 alpha byte shows the light grey date at
                    // about half opacity.
                    Text(
                        text=date.value,
                        color=Color(0x80dad8d8),
                        fontSize=15.sp,
                    )
                    // Modifier order matters: the outer padding spaces the panel from the date and
                    // from what follows, clip comes before background so the 0x1a-alpha white fill
                    // gets the 16 dp rounded corners, and the last padding insets the pieces
                    // inside that fill.
                    Row(
                        modifier=Modifier
                            .padding(top=10.dp,bottom=30.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color(0x1affffff))
                            .padding(20.dp),
                    ){
                        Clock2Item()
                    }
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> { // codes for portrait.
                Column(
                    horizontalAlignment=Alignment.CenterHorizontally,
                ) {
                    Text(
                        text=date.value,
                        color=Color(0x80dad8d8),
                        fontSize=15.sp,
                    )
                    // Same panel as the landscape Row, but a horizontally centred Column, so the
                    // pieces stack vertically.
                    Column(
                        modifier=Modifier
                            .padding(top=10.dp,bottom=30.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color(0x1affffff))
                            .padding(20.dp),
                        horizontalAlignment= Alignment.CenterHorizontally
                    ){
                        Clock2Item()
                    }
                }

            }

            else -> {} //codes for others.
        }
    }

}

/**
 * Emits the hour, minute and second pieces in that order, each 180 dp, with 34 dp square spacers
 * between them; a square spacer gives the same gap along either axis, so one body serves both the
 * Row and the Column caller.
 */
@Composable
fun Clock2Item(){
    val textColor = Color.White

    // includeFontPadding = false drops the extra platform font padding, so the 110 sp glyphs sit
    // tighter within their piece.
    val font = TextStyle(
        color=textColor,
        fontSize=110.sp,
        fontFamily= FontFamily(Font(R.font.wtpsquarefont)),
        fontWeight= FontWeight(400),
        letterSpacing=12.sp,
        platformStyle= PlatformTextStyle(
            includeFontPadding = false
        ),
        textAlign= TextAlign.Center,
    )



    // The top modifier paints 0xff404040 with only its top corners rounded, and the bottom
    // modifier paints 0xff222222 with only its bottom corners rounded, both at 15 dp; the minute
    // and second calls repeat this and differ only in formatter and content.
    TurnPageItems.turnPageItem2(
        modifier = Modifier
            .size(180.dp),
        topModifier = Modifier
            .background(Color(0xff404040), RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)),
        bottomModifier = Modifier
            .background(Color(0xff222222), RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)),
        formatter = ClockUnit.Hour,
        formatStyle = ClockPieceStyle.PiecesAndTen,
        style = font,

        content = ClockComposableSingletons.clock2Lambda2,
    )
    Spacer(modifier = Modifier.size(34.dp))
    TurnPageItems.turnPageItem2(
        modifier = Modifier
            .size(180.dp),
        topModifier = Modifier
            .background(Color(0xff404040), RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)),
        bottomModifier = Modifier
            .background(Color(0xff222222), RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)),
        formatter = ClockUnit.Minute,
        formatStyle = ClockPieceStyle.PiecesAndTen,
        style = font,
        content = ClockComposableSingletons.clock2Lambda3,
    )
    Spacer(modifier = Modifier.size(34.dp))
    TurnPageItems.turnPageItem2(
        modifier = Modifier
            .size(180.dp),
        topModifier = Modifier
            .background(Color(0xff404040), RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)),
        bottomModifier = Modifier
            .background(Color(0xff222222), RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)),
        formatter = ClockUnit.Second,
        formatStyle = ClockPieceStyle.PiecesAndTen,
        style = font,
        content = ClockComposableSingletons.clock2Lambda4,
    )
}



/**
 * A full-width 4 dp strip split by two weight 1f spacers into equal 2 dp bands, dark 0xff222222
 * above and lighter 0xff757575 below; because the weights fill the whole height, Arrangement.Top
 * has no visible effect.
 */
@Composable
fun Clock2lineStyle(){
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
                .background(Color(0xff222222))
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color(0xff757575))
        )
    }
}
