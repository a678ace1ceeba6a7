/*
 * Renders a self-updating clock label and a floating-window settings panel. ClockText formats the
 * current time shifted by the global CommonUtils.timeOffset and a per-call offset, then refreshes
 * it about once a second from a coroutine. SecKillComposable reads the enable flag from the
 * floating-window view model and shows it on a switch beside an icon and label, with a two-column
 * grid below that has one cell per Region. The switch only forwards taps to the optional callback,
 * and its position follows the model's LiveData.
 */
package app.citypicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.callato.timeclock.ui.model.FloatWindowViewModel
import app.widget.CommonUtils
import com.callato.timeclock.R
import app.net.ClockDisplay
import app.net.Region
import floatwindow.FloatWindows
import mode.ClockMode
import ui.theme.AppTypography
import model.FloatWindowModelProvider
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ClockText(format: String, offset: Long, style: TextStyle = LocalTextStyle.current) {
    val currentLocale = Locale.getDefault()
    // The formatter uses the device's default locale, so month and day names follow the system
    // language.
    val sdf = SimpleDateFormat(format, currentLocale)
    var time = ""

    // Offsets are in milliseconds and add up, so a timeOffset of 2000 with an offset of 3600000
    // shows a time one hour and two seconds ahead of the device clock.
    val currentTimeMillis = System.currentTimeMillis() + CommonUtils.timeOffset + offset
    time = sdf.format(Date(currentTimeMillis))

    // The time computed above only seeds the state on first composition; later recompositions keep
    // the stored value until the effect writes a new one.
    val timeState = remember { mutableStateOf(time) }

    // Keying on the displayed text makes the effect restart after every update, so it re-arms once
    // a second while the text keeps changing; the loop keeps it ticking when the formatted text
    // does not change (for example a format without seconds).
    LaunchedEffect(key1 = timeState.value) {
        while (true) {
            delay(1000L)
            time = sdf.format(Date(System.currentTimeMillis() + CommonUtils.timeOffset + offset))
            timeState.value = time
        }
    }

    Text(text = timeState.value, style = style)
}

@Composable
fun SecKillComposable(onToggle: ((Boolean) -> Unit)? = null, model: FloatWindowViewModel = FloatWindowModelProvider.getModel()) {
    // The shown state of the clock window supplies the switch position until the LiveData emits
    // its first value.
    val secKillEnabledState = model.secKillEnabled.observeAsState(initial = FloatWindows.isWindowShown(ClockMode.CLOCK))
    // Read once from ClockDisplay when first composed, and the same state object is handed to
    // every grid cell.
    val selectedRegion = remember { mutableStateOf<Any?>(ClockDisplay.selectedRegion) }

    val regions = Region.entries

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Top Row: Switch
        Row(
            modifier = Modifier
                .padding(start = 18.dp, top = 10.dp, end = 18.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(0xFF3C4150), RoundedCornerShape(10.dp))
                .padding(start = 16.dp, end = 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_floating_window),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.open_floating_window),
                style = AppTypography.label
            )

            // The weighted spacer takes all leftover width, which pushes the switch to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // The switch state comes only from the model, so a tap moves it only after the model's
            // flag changes; with a null onToggle a tap has no effect.
            MySwitch(secKillEnabledState.value) { onToggle?.invoke(it) }
        }

        // Bottom content for the widgets, using a grid
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 20.dp, end = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One cell per Region in two fixed columns, so five regions give three rows with a
            // single cell in the last one.
            items(regions.size) { index ->
                ListItemContent(regions, selectedRegion, 2).invoke(this, index)
            }
        }
    }
}
