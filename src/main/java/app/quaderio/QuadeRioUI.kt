package app.quaderio

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.TurnPageItems
import com.bytedance.sdk.component.widget.recycler.a
import ui.theme.ThemeColors

/**
 * The eight floating clocks; each one is 90 dp wide, quadeRio6's row included, so they line up in
 * a list.
 */
object QuadeRioUI {
    /**
     * Draws the first floating clock as a 90 by 45 dp rounded surface holding quadeRio1Content.
     */
    @Composable
    fun quadeRio1() {
        // The shape both clips the content and draws the 5 dp rounded background.
        Surface(Modifier.size(90.dp, 45.dp), RoundedCornerShape(5.dp), ThemeColors.surface, content = QuadeRioContents.quadeRio1Content)
    }

    /**
     * Same layout as quadeRio1, 90 by 45 dp, holding quadeRio2Content.
     */
    @Composable
    fun quadeRio2() {
        // Keep this 45 dp height in step with the 19 sp clock its content uses.
        Surface(Modifier.size(90.dp, 45.dp), RoundedCornerShape(5.dp), ThemeColors.surface, content = QuadeRioContents.quadeRio2Content)
    }

    /**
     * A shorter 90 by 35 dp variant that holds quadeRio3Content.
     */
    @Composable
    fun quadeRio3() {
        // 35 dp tall, matched to the 18 sp clock in quadeRio3Content.
        Surface(Modifier.size(90.dp, 35.dp), RoundedCornerShape(5.dp), ThemeColors.surface, content = QuadeRioContents.quadeRio3Content)
    }

    /**
     * A 90 by 35 dp surface with a thin themed border around quadeRio4Content.
     */
    @Composable
    fun quadeRio4() {
        // The border uses the same 5 dp rounded shape as the surface, so the 0.5 dp outline
        // follows the clipped corners.
        Surface(
            Modifier.size(90.dp, 35.dp).border(0.5.dp, ThemeColors.border, RoundedCornerShape(5.dp)),
            RoundedCornerShape(5.dp), ThemeColors.surface, content = QuadeRioContents.quadeRio4Content
        )
    }

    /**
     * A 90 by 35 dp borderless surface holding quadeRio5Content.
     */
    @Composable
    fun quadeRio5() {
        // Same size and shape as quadeRio3, holding the millisecond clock instead.
        Surface(Modifier.size(90.dp, 35.dp), RoundedCornerShape(5.dp), ThemeColors.surface, content = QuadeRioContents.quadeRio5Content)
    }

    /**
     * Lays out a row of two flip pieces, hours then minutes, each with its own content, instead of
     * a single surface.
     */
    @Composable
    fun quadeRio6() {
        // The row has no size of its own, so it wraps its children to 90 dp; Start packs them left
        // with only the spacer between.
        Row(horizontalArrangement = Arrangement.Start) {
            // The hour and minute pieces are each a 43 dp square, with a 4 dp spacer between them,
            // giving 43 + 4 + 43 = 90 dp of width, the same width as every other clock in this
            // class.
            // The text style is fixed white, 28 sp, bold monospace and centred, so the digits keep
            // a constant width as they change and the piece does not shift.
            val textStyle = TextStyle(
                color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace, textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
            // includeFontPadding = false drops the extra font padding above and below, so the 28
            // sp digits sit centred in the 43 dp square.
            TurnPageItems.turnPageItem(
                a.j(5, Modifier.size(43.dp), ThemeColors.surface), null, null, ClockUnit.Hour,
                ClockPieceStyle.PiecesAndTen, false, textStyle, content = QuadeRioContents.quadeRio6HourContent
            )
            // This 4 dp gap is part of the 90 dp total; changing it changes the row's width.
            Spacer(Modifier.width(4.dp))
            // The minute piece repeats the hour piece's modifier and text style so both halves
            // match; a change to one should be made to the other.
            TurnPageItems.turnPageItem(
                a.j(5, Modifier.size(43.dp), ThemeColors.surface), null, null, ClockUnit.Minute,
                ClockPieceStyle.PiecesAndTen, false, textStyle, content = QuadeRioContents.quadeRio6MinuteContent
            )
        }
    }

    /**
     * A 90 by 35 dp bordered surface holding quadeRio7Content.
     */
    @Composable
    fun quadeRio7() {
        // Unlike clocks 1 to 6, this clock takes its border and background from literal
        // colours instead of ThemeColors, so it does not follow theme changes.
        Surface(
            Modifier.size(90.dp, 35.dp).border(0.5.dp, Color(0xFFFFEF00), RoundedCornerShape(5.dp)),
            RoundedCornerShape(5.dp), Color(0x4D000000), content = QuadeRioContents.quadeRio7Content
        )
    }

    /**
     * A 90 by 35 dp surface holding quadeRio8Content.
     */
    @Composable
    fun quadeRio8() {
        // Here the surface background is ThemeColors.border instead of ThemeColors.surface, so
        // this clock shows the border colour as a filled background.
        Surface(Modifier.size(90.dp, 35.dp), RoundedCornerShape(5.dp), ThemeColors.border, content = QuadeRioContents.quadeRio8Content)
    }
}
