/*
 * Draws an analog clock by stacking up to four full-size, centered images (face, then hour, minute
 * and second hands), each hand rotated by the current time. A launched coroutine runs
 * ClockHandsUpdater, which writes hour, minute and second into remembered int states; because the
 * Box reads them, each change redraws the hands. Null painters are skipped.
 */
package app.clock2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import java.util.Calendar

/**
 * [ImageClock] 是一个 Composable，通过显示基于当前时间旋转的时钟指针（小时、分钟和秒针）以及时钟面的图像来渲染时钟。
 * 它支持在时钟上叠加自定义可组合内容。
 *
 * Composable 使用三个 [MutableIntState] 值跟踪小时、分钟和秒，并使用传入的时间来源来决定当前时间。每个时钟指针的旋转角度根据当前时间实时更新。
 *
 * @param modifier [Modifier] 参数使你可以自定义整体布局（默认为 [Modifier]）。
 * @param face 表示表盘图像的 [Painter] 参数。如果为 `null`，则该组件不会被渲染。
 * @param hourHand 表示小时指针图像的 [Painter] 参数。如果为 `null`，则该组件不会被渲染。
 * @param minuteHand 表示分钟指针图像的 [Painter] 参数。如果为 `null`，则该组件不会被渲染。
 * @param secondHand 表示秒针图像的 [Painter] 参数。如果为 `null`，则该组件不会被渲染。
 * @param timeSource 提供当前时间（以毫秒为单位）的函数，用于更新指针。
 * @param content 一个 Composable 内容块，允许你将自定义的 UI 元素放置在时钟上。
 */
@Composable
internal fun ImageClock(
    modifier: Modifier = Modifier,
    face: Painter? = null,
    hourHand: Painter? = null,
    minuteHand: Painter? = null,
    secondHand: Painter? = null,
    timeSource: () -> Long = SystemTimeProvider,
    content: @Composable (() -> Unit)? = null
) {
    val calendar = Calendar.getInstance()
    val hour = remember { mutableIntStateOf(0) }
    val minute = remember { mutableIntStateOf(0) }
    val second = remember { mutableIntStateOf(0) }
    // The states start at 0, so the hands point to 12:00:00 until the first update about 100 ms
    // later.
    LaunchedEffect(calendar) {
        ClockHandsUpdater(
            calendar, timeSource,
            hour, minute, second
        )
    }
    Box(modifier, Alignment.Center) {
        if (face != null) Image(
            painter = face, contentDescription = "",
            Modifier.fillMaxSize(), Alignment.Center, ContentScale.Fit
        )
        // 30° per hour plus 0.5° per minute; HOUR_OF_DAY runs 0-23, so 15:20 gives 460°, the same
        // as 100°.
        if (hourHand != null) Image(
            painter = hourHand, contentDescription = "",
            Modifier.fillMaxSize().rotate(hour.intValue * 30f + minute.intValue / 2f),
            Alignment.Center, ContentScale.Fit
        )
        // 6° per minute plus 0.1° per second: 20 min 30 s gives 123°.
        if (minuteHand != null) Image(
            painter = minuteHand, contentDescription = "",
            Modifier.fillMaxSize().rotate(minute.intValue * 6f + second.intValue / 10f),
            Alignment.Center, ContentScale.Fit
        )
        // Only whole seconds are used, so this hand jumps 6° per tick.
        if (secondHand != null) Image(
            painter = secondHand, contentDescription = "",
            Modifier.fillMaxSize().rotate(second.intValue * 6f),
            Alignment.Center, ContentScale.Fit
        )
        // Drawn after the hands, so it sits on top of them.
        content?.invoke()
    }

}
