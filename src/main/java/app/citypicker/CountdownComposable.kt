/*
 * Builds a countdown screen with three parts: a live timer counting down to the top-level
 * targetTime, a row whose switch reports toggles to the caller, and a row that opens a time-picker
 * dialog. CountdownComposable holds the screen's own state, which is whether the picker is open
 * and which time it shows. It passes picks and switch changes out through its optional callbacks
 * and never writes targetTime itself. CountdownView re-reads targetTime minus currentServerTime
 * every 100 ms and renders the remainder through formatDuration.
 */
package app.citypicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.AppConfig
import app.widget.CommonUtils.currentServerTime
import com.callato.timeclock.R
import com.callato.timeclock.ui.model.FloatWindowViewModel
import floatwindow.FloatWindows
import mode.ClockMode
import model.FloatWindowModelProvider
import ui.theme.AppTypography
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Sets the layout of the countdown text: hours, minutes and seconds as two-digit fields, then a
 * single tenths-of-a-second digit. Hours are not capped, so 100 or more hours prints three digits.
 */
private const val hms = "%02d:%02d:%02d:%01d"

/**
 * The picked flash-sale time (epoch ms) the countdowns run to; set by the page's time picker.
 */
var targetTime = 0L

/**
 * The switch state comes from model.countdownEnabled. Until that LiveData has a value, the switch
 * shows whether the CLOCK float window is currently shown. Both callbacks are nullable, so with
 * none given, picks and toggles only change this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountdownComposable(
    onTimePicked: ((Long) -> Unit)? = null,
    onSuspensionSwitchChange: ((Boolean) -> Unit)? = null,
    model: FloatWindowViewModel = FloatWindowModelProvider.getModel()
) {
    // 监听悬浮窗开关状态变化
    val isSuspensionEnabled by model.countdownEnabled.observeAsState(FloatWindows.isWindowShown(ClockMode.CLOCK))

    // Created without a start time, so the picker opens at its default hour and minute rather than
    // at the current selection.
    val timePickerState = rememberTimePickerState(is24Hour = true)
    val showTimePicker = remember { mutableStateOf(false) }
    // Read from targetTime only on first composition. After that, only the dialog's confirm button
    // changes it, so later writes to targetTime do not show in the time row.
    val selectedTime = remember { mutableStateOf(targetTime) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        /*********************倒计时********************** */
        Box(
            modifier = Modifier
                .padding(start = 18.dp, top = 10.dp, end = 18.dp)
                .fillMaxWidth()
                .height(180.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF3C4150)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .width(252.dp)
                    .height(80.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0x33000000)),
                contentAlignment = Alignment.Center
            ) {
                // A monospace font gives every digit the same width, so the text does not shift as
                // it ticks.
                CountdownView(
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily.Monospace
                    )
                )
            }
        }
        /*********************倒计时********************** */

        /*******************悬浮窗 ********************/
        Row(
            modifier = Modifier
                .padding(start = 18.dp, top = 20.dp, end = 18.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF3C4150))
                .padding(start = 16.dp, end = 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = R.drawable.alarm), contentDescription = "")
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = stringResource(id = R.string.qing_kong_qu_you), style = AppTypography.body)
            // Takes up all leftover width, which pushes the switch to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The caller is told about every toggle.
            MySwitch(checked = isSuspensionEnabled) {
                // The switch's checked value follows the LiveData, not a local flag, so it only
                // flips once model.countdownEnabled changes.
                onSuspensionSwitchChange?.invoke(it)
            }
        }
        /*******************悬浮窗 ********************/

        /******************定时提醒****************** */
        Row(
            modifier = Modifier
                .padding(start = 18.dp, top = 20.dp, end = 18.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF3C4150))
                .padding(start = 16.dp, end = 13.dp)
                .clickable { showTimePicker.value = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(id = R.string.miao_sha_shi_jian), style = AppTypography.body)
            Spacer(modifier = Modifier.weight(1f))
            // Renders the picked epoch milliseconds as 24-hour HH:mm in the device's time zone.
            Text(
                text = SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(Date(selectedTime.value)), style = AppTypography.body
            )
            Image(painter = painterResource(id = R.drawable.arrow_forward), contentDescription = "")
        }
        /******************定时提醒****************** */

    }

    // The dialog stays open while this flag is true. Confirm, cancel and outside dismissal all
    // clear it.
    if (showTimePicker.value) {
        // On confirm, the picked hour and minute are applied to today's date, with seconds and
        // milliseconds set to zero. For example, picking 14:30 gives today at 14:30:00.000. If
        // that time has already passed today, the result lies in the past and the countdown shows
        // zero.
        AlertDialog(
            onDismissRequest = { showTimePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val calendar = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                        set(Calendar.MINUTE, timePickerState.minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    selectedTime.value = calendar.timeInMillis
                    onTimePicked?.invoke(calendar.timeInMillis)
                    showTimePicker.value = false
                }) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showTimePicker.value = false }) {
                    Text(text = stringResource(id = android.R.string.cancel))
                }
            },
            text = {
                // 时间选择器
                TimePicker(state = timePickerState)
            }
        )
    }

}

// 倒计时组件
@Composable
fun CountdownView(style: TextStyle = LocalTextStyle.current) {
    // Computed during composition so the first frame already shows a value. It is clamped at zero
    // so that a past or unset target reads 00:00:00:0 instead of a negative duration.
    var timeText = formatDuration(maxOf(0L, targetTime - currentServerTime()))
    var time by remember {
        mutableStateOf(timeText)
    }
    // The key is time, so each new text cancels this effect and starts it again. Either way, the
    // loop recomputes the text every 100 ms for as long as the view is composed.
    LaunchedEffect(time) {
        while (true) {
            // 100 ms matches the resolution of the tenths digit.
            delay(100)
            timeText = formatDuration(maxOf(0L, targetTime - currentServerTime()))
            time = timeText
        }
    }
    // 显示格式化后的时间 (例如: 00:02:35:8)
    Text(text = time, style = style)
}

/**
 * Splits a non-negative millisecond count into whole hours, minutes, seconds and tenths,
 * discarding any remainder below 100 ms. For example, 9,835,800 ms gives 9835 s, so 2 h, 43 min,
 * 55 s and 8 tenths: "02:43:55:8".
 */
fun formatDuration(milliseconds: Long): String {
    // Runs on every call, which is about ten times a second while a CountdownView is on screen.
    AppConfig.debugLog.log("milliseconds:$milliseconds")
    val totalSeconds = milliseconds / 1000 // 将毫秒数转换为秒数
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    // Keeps only the hundreds digit of the sub-second part, so 899 ms becomes 8.
    val millis = (milliseconds % 1000) / 100

    // String.format applies the default locale, which is used when rendering the digits.
    return String.format(hms, hours, minutes, seconds, millis)
}
