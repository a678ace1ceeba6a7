/*
 * Renders a six-digit 24-hour clock as drawable digit images, choosing between a two-column grid
 * and a single row from the value AppUtils.orientation returns for the current view's context. The
 * formatted time lives in a remembered MutableState that clockRefreshTask receives along with the
 * formatter and a Ref holding the first string. Both layouts read state.value, so any write to it
 * recomposes the digits. digitResourceId maps each character to its image, and ClockGridContent
 * and ClockItemContent reuse it for the grid cells.
 */
package app.clock

import com.callato.timeclock.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.telemetry.ClockSettings
import com.bytedance.sdk.component.widget.recycler.a
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.util.AppUtils

/**
 * Only 0 through 9 have an image, for example 7 gives R.drawable.red_7, and any other Int gives
 * null so callers can leave the tile empty.
 */
fun digitResourceId(digit: Int): Int? = when (digit) {
    0 -> R.drawable.red_0
    1 -> R.drawable.red_1
    2 -> R.drawable.red_2
    3 -> R.drawable.red_3
    4 -> R.drawable.red_4
    5 -> R.drawable.red_5
    6 -> R.drawable.red_6
    7 -> R.drawable.red_7
    8 -> R.drawable.red_8
    9 -> R.drawable.red_9
    else -> null
}

@Composable
fun Clock5() {
    // HHmmss always gives six characters, for example 09:05:30 becomes "090530", so both layouts
    // show two digits each for hours, minutes and seconds.
    val formatter = SimpleDateFormat("HHmmss", Locale.getDefault())
    val time = formatter.format(ClockSettings.now())
    val ref = Ref.ObjectRef<String>()
    ref.element = time
    // remember has no keys, so the state is seeded only on first composition; later recompositions
    // rebuild the formatter and ref, but the existing state is kept.
    val state = remember { mutableStateOf<String>(ref.element) }
    // Restarts the ticker whenever the displayed time changes
    LaunchedEffect(state.value) { clockRefreshTask(state, formatter, ref) }
    // One modifier, a 98 by 133 dp tile with 24 dp inner padding, is shared by the row tiles and,
    // through ClockGridContent, by every grid cell.
    val tileModifier = a.j(16, Modifier.size(width = 98.dp, height = 133.dp), Color(0xFFFFFFFF))
        .padding(24.dp)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val context = LocalView.current.context
        // 1: two-column grid of digit tiles, 2: single row of digit tiles
        when (AppUtils.orientation(context)) {
            // With two columns, the six digits fill three rows: hours, minutes, then seconds.
            1 -> {
                Image(
                    painter = painterResource(R.drawable.clock_digit_grid_background),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
                // 212 dp holds two 98 dp tiles plus the 15 dp gap (211 dp), so GridCells.Fixed(2)
                // keeps the full tile width.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .width(212.dp)
                        .padding(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                ) {
                    // The grid's LazyGridScope receiver is passed so ClockGridContent can add one
                    // item per character.
                    ClockGridContent(state = state, modifier = tileModifier).invoke(this)
                }
            }
            // Any orientation value other than 1 or 2 draws nothing inside the Box.
            2 -> {
                Image(
                    painter = painterResource(R.drawable.clock_digit_sun_background),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val digits = state.value.toCharArray()
                    // For "090530" the row lays out as 09, spacer, 05, spacer, 30.
                    digits.forEachIndexed { i, ch ->
                        // Gap between hours, minutes and seconds
                        if (i == 2 || i == 4) {
                            Spacer(modifier = Modifier.width(30.dp))
                        }
                        Box(modifier = tileModifier, contentAlignment = Alignment.Center) {
                            // return@Box leaves this tile blank when the character has no digit
                            // image.
                            val id = digitResourceId(ch.toString().toInt()) ?: return@Box
                            Image(painter = painterResource(id), contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
