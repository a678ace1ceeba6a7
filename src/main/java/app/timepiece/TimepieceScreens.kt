/*
 * Compose screens for a set of analogue clock faces: TimepieceUI picks a screen by TimepieceType,
 * and each screen lays out backgrounds, date or time text and one or more TimepieceView dials for
 * portrait or landscape. Each screen keeps its own millisecond time in a remembered long state,
 * seeded from CommonUtils.currentServerTime() and handed to a tick job in a LaunchedEffect keyed
 * on that value, so the effect restarts on every change and any text reading the value recomposes.
 * TimepieceView runs its own loop: it formats ClockSettings.now() into an hour-minute-second
 * string and turns the three fields into rotation angles for hand images drawn over the dial
 * background.
 */
package app.timepiece

import com.callato.timeclock.R

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import app.widget.CommonUtils
import app.clock.TimepieceType
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.telemetry.ClockSettings
import ui.theme.AppTypography
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.util.AppUtils

/**
 * 基础表盘
 */
@Composable
fun BaseTimepiece(
    timepieceType: TimepieceType
) {
    // Remembered so the value survives recomposition; reading it below, as the effect key and in
    // the texts, subscribes this screen, so each new value redraws the date and time lines.
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }


    // Keyed on the time value: whenever the value changes, Compose cancels the running job and
    // starts a fresh one with the same state holder, so the job is relaunched once per change
    // rather than running once for the life of the screen.
    LaunchedEffect(time.longValue) { ClockTick500Job(time) }

    Box(
        Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        val view = LocalView.current
        val context = view.context
        // Orientation is read during composition, so the layout follows whatever
        // AppUtils.orientation returns at that moment; a value that is neither portrait nor
        // landscape matches no branch and leaves the box empty.
        val orientation = AppUtils.orientation(context)

        when (orientation) {
            ORIENTATION_PORTRAIT -> {
                // Portrait stacks date, dial and time vertically, centred horizontally, with 50 dp
                // gaps around the dial.
                Column (
                    horizontalAlignment = Alignment.CenterHorizontally,
                ){
                    // Date line: the pattern gives year, month and day fields, each followed by a
                    // literal character.
                    Text(
                        ClockSettings.format(
                        "yyyy年MM月dd日",
                        time.longValue,
                    ), color = Color.White, fontSize = 15.sp)

                    Spacer(Modifier.height(50.dp))
                    // 表盘组件
                    TimepieceView(timepieceType)
                    Spacer(Modifier.height(50.dp))
                    // The pattern uses hh, the 12-hour field in standard date patterns, and
                    // carries no AM/PM letter, so 09:15 and 21:15 would produce the same text.
                    Text(
                        ClockSettings.format(
                            "hh:mm",
                            time.longValue,
                        ), style = AppTypography.largeTitle
                    )
                }

            }

            ORIENTATION_LANDSCAPE -> {
                // Landscape puts the dial in the middle; the two side boxes take weight 1f each,
                // so they split the width left after the dial equally and keep the dial centred.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(), contentAlignment = Alignment.Center) {
                        Text(
                            ClockSettings.format(
                            "yyyy年MM月dd日",
                            time.longValue,
                        ), color = Color.White, fontSize = 15.sp)
                    }
                    // 表盘组件
                    TimepieceView(timepieceType)

                    // 右侧显示
                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(), contentAlignment = Alignment.Center) {
                        Text(
                            ClockSettings.format(
                                "hh:mm",
                                time.longValue,
                            ), style = AppTypography.largeTitle
                        )
                    }
                }
            }
        }
    }

}


/**
 * Light-background face whose dial carries a day-and-weekday label inside it.
 */
@Composable
fun Timepiece10(
    timepieceType: TimepieceType
) {
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }
    val format = "dd | EE"
    // With Locale.ENGLISH the weekday abbreviation is English whatever the device locale, so a 7th
    // that falls on a Monday shows as "07 | Mon".
    val dateFormat: DateFormat = SimpleDateFormat(format, Locale.ENGLISH)

    LaunchedEffect(time.longValue) { ClockTick500Job(time) }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F6FA)), contentAlignment = Alignment.Center
    ) {
        // The label is passed as TimepieceView's content, which runs in its BoxScope after the
        // dial background and before the hands, so the hands draw over the text; BottomCenter pins
        // it to the dial's bottom edge.
        TimepieceView(timepieceType) {
            Text(
                dateFormat.format(time.longValue),
                style = TextStyle(
                    color = Color.Black, fontSize = 60.sp, fontWeight = FontWeight(300)
                ),
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

}

/**
 * Picture-background face: an orientation-specific image cropped to full width, with the dial
 * centred on top.
 */
@Composable
fun Timepiece5(
    timepieceType: TimepieceType
) {
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }

    LaunchedEffect(time.longValue) { ClockTick500Job(time) }

    Box(
        Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        val view = LocalView.current
        val context = view.context
        val orientation = AppUtils.orientation(context)

        when (orientation) {
            ORIENTATION_PORTRAIT -> {
                // Box draws its children in order, so the background image goes first and the dial
                // added after it sits above it.
                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece5_portrait_bg),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                TimepieceView(timepieceType)
            }

            ORIENTATION_LANDSCAPE -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece5_landscape_bg),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                TimepieceView(timepieceType)

            }
        }
    }
}

/**
 * Face with a warm flat background, four decorative images anchored near the edges and a pointer
 * image next to the dial; portrait stacks dial and pointer, landscape puts them side by side.
 */
@Composable
fun Timepiece6(
    timepieceType: TimepieceType
) {
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }

    LaunchedEffect(time.longValue) { ClockTick500Job(time) }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFF3DEAF)), contentAlignment = Alignment.Center
    ) {
        val view = LocalView.current
        val context = view.context
        val orientation = AppUtils.orientation(context)

        when (orientation) {
            ORIENTATION_PORTRAIT -> {
                // Each decoration is placed by its own padding and align; portrait uses all four
                // portrait images, while landscape below reuses portrait bg4 and bg1 alongside its
                // two landscape images.
                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_portrait_bg3),
                    contentDescription = "",
                    modifier = Modifier.padding(10.dp).align(Alignment.BottomEnd)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_portrait_bg2),
                    contentDescription = "",
                    modifier = Modifier.padding(bottom = 150.dp).align(Alignment.BottomStart)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_portrait_bg4),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 45.dp, top = 150.dp).align(Alignment.TopStart)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_portrait_bg1),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 80.dp, end = 45.dp).align(Alignment.TopEnd)
                )
                // Declared last in the Box, so the dial and pointer column sit over every
                // decoration.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TimepieceView(timepieceType)

                    Spacer(
                        modifier = Modifier.height(80.dp)
                    )

                    // The 80 dp horizontal padding comes before fillMaxWidth, so the image fills
                    // the width left inside it and FillWidth scales its height to match.
                    Image(
                        painter = painterResource(id = R.drawable.ic_timepiece6_pointer),
                        contentDescription = "",
                        modifier = Modifier.padding(horizontal = 80.dp).fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }

            }

            ORIENTATION_LANDSCAPE -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_landscape_bg2),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.BottomCenter)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_landscape_bg3),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.BottomEnd)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_portrait_bg4),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 10.dp, top = 100.dp).align(Alignment.TopStart)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_timepiece6_clock_portrait_bg1),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 10.dp, end = 10.dp).align(Alignment.TopEnd)
                )

                // The weighted spacer takes all free width in the row, pushing the dial to the
                // left padding edge and the 200 dp pointer image to the right one.
                Row(
                    modifier = Modifier.padding(horizontal = 65.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TimepieceView(timepieceType)

                    Spacer(
                        modifier = Modifier.weight(1f)
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_timepiece6_pointer),
                        contentDescription = "",
                        modifier = Modifier.width(200.dp),
                        contentScale = ContentScale.FillWidth
                    )
                }


            }
        }
    }
}

/**
 * Plainest face: only the dial, centred; the time state is read only as the effect key.
 */
@Composable
fun Timepiece7(
    timepieceType: TimepieceType
) {
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }

    LaunchedEffect(time.longValue) { ClockTick500Job(time) }

    Box(
        Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        TimepieceView(timepieceType)
    }
}

/**
 * Face with a digital readout beside the dial: full weekday name and a 24-hour time with seconds,
 * both in white over a cropped background image.
 */
@Composable
fun Timepiece8(
    timepieceType: TimepieceType
) {
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }
    val format = "HH:mm:ss"
    val dateFormat: DateFormat = SimpleDateFormat(format, Locale.ENGLISH)
    // HH is the 24-hour field, unlike the hh used by the dial, and EEEE gives the full weekday
    // name, such as Monday.
    val dayFormat: DateFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)

    // Only this screen uses ClockTick100Job; every other screen in this file uses ClockTick500Job.
    LaunchedEffect(time.longValue) { ClockTick100Job(time) }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF7ED2E0)),
        contentAlignment = Alignment.Center
    ) {
        val view = LocalView.current
        val context = view.context
        val orientation = AppUtils.orientation(context)

        when (orientation) {
            ORIENTATION_PORTRAIT -> {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_timepiece8_portrait_bg
                    ),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The day name follows the time value, in English like the time below.
                    Text(
                        dayFormat.format(Date(time.longValue)), style = TextStyle(
                            color = Color(0xFFFFFFFF), fontSize = 32.sp, fontWeight = FontWeight(400)
                        )
                    )

                    Spacer(
                        modifier = Modifier.height(40.dp)
                    )

                    TimepieceView(timepieceType)

                    Spacer(
                        modifier = Modifier.height(40.dp)
                    )

                    // Monospace keeps every digit the same width, so the text does not shift
                    // sideways as the seconds change.
                    Text(
                        dateFormat.format(Date(time.longValue)),
                        style = TextStyle(
                            color = Color(0xFFFFFFFF), fontSize = 44.sp, fontWeight = FontWeight(600), fontFamily = FontFamily.Monospace
                        )
                    )
                }

            }

            ORIENTATION_LANDSCAPE -> {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_timepiece8_landscape_bg
                    ),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                // The day and time column sits at the left padding edge, and the weighted spacer
                // pushes the dial against the right one.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 45.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column (
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            dayFormat.format(Date(time.longValue)), style = TextStyle(
                                color = Color(0xFFFFFFFF), fontSize = 32.sp, fontWeight = FontWeight(400)
                            )
                        )

                        Spacer(
                            modifier = Modifier.height(24.dp)
                        )

                        Text(
                            dateFormat.format(Date(time.longValue)),
                            style = TextStyle(
                                color = Color(0xFFFFFFFF), fontSize = 44.sp, fontWeight = FontWeight(600), fontFamily = FontFamily.Monospace
                            )
                        )
                    }

                    Spacer(
                        modifier = Modifier.weight(1f)
                    )

                    TimepieceView(timepieceType)
                }

            }

        }
    }
}

/**
 * Same layout as Timepiece10, but on a dark background with white label text.
 */
@Composable
fun Timepiece9(
    timepieceType: TimepieceType
) {
    val time = remember { mutableLongStateOf(CommonUtils.currentServerTime()) }
    val format = "dd | EE"
    val dateFormat: DateFormat = SimpleDateFormat(format, Locale.ENGLISH)

    LaunchedEffect(time.longValue) { ClockTick500Job(time) }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF232023)), contentAlignment = Alignment.Center
    ) {
        TimepieceView(timepieceType) {
            Text(
                dateFormat.format(time.longValue),
                style = TextStyle(
                    color = Color.White, fontSize = 60.sp, fontWeight = FontWeight(300)
                ),
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Maps each TimepieceType to its screen; the first four types share BaseTimepiece, and any other
 * type reaches the empty else branch and draws nothing.
 */
@Composable
fun TimepieceUI(
    timepieceType: TimepieceType
) {
    when (timepieceType) {
        TimepieceType.TIMEPIECE_1,
        TimepieceType.TIMEPIECE_2,
        TimepieceType.TIMEPIECE_3,
        TimepieceType.TIMEPIECE_4 -> {
            BaseTimepiece(timepieceType)
        }

        TimepieceType.TIMEPIECE_5 -> {
            Timepiece5(timepieceType)
        }

        TimepieceType.TIMEPIECE_6 -> {
            Timepiece6(timepieceType)
        }

        TimepieceType.TIMEPIECE_7 -> {
            Timepiece7(timepieceType)
        }

        TimepieceType.TIMEPIECE_8 -> {
            Timepiece8(timepieceType)
        }
        TimepieceType.TIMEPIECE_9 -> {
            Timepiece9(timepieceType)
        }
        TimepieceType.TIMEPIECE_10 -> {
            Timepiece10(timepieceType)
        }
        else ->{

        }
    }
}


/**
 * Draws one dial from up to four stacked images in timepieceType.iconIds, indexed as background,
 * hour hand, minute hand and second hand, with the caller's content between the background and the
 * hands. A missing index skips that layer, since getOrNull returns null past the end.
 */
@Composable
fun TimepieceView(
    timepieceType: TimepieceType,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Gives three dash-separated two-digit fields, hour 01 to 12, minute and second, which the
    // hand code below splits on the dash.
    val time = "hh-mm-ss"
    // Locale.ENGLISH keeps the digits Latin, so the hand code can parse them in any device locale.
    val dateFormat: DateFormat = SimpleDateFormat(time, Locale.ENGLISH)

    // A plain mutable holder, not Compose state: it is created anew and set from
    // ClockSettings.now() on each composition, and writes to it do not by themselves trigger a
    // redraw.
    val result = Ref.ObjectRef<String>().apply {
        element = dateFormat.format(ClockSettings.now())
    }

    val resource = timepieceType.iconIds
    // Its value keys the effect below; reading it there subscribes this composable, so each change
    // both recomposes the dial with a fresh time and relaunches the updater.
    val timestamp = remember {
        mutableStateOf("")
    }

    // The effect keeps the holder and formatter captured at launch until the key changes; later
    // compositions build new ones that the running effect does not see.
    LaunchedEffect(timestamp.value) { TimeStringUpdater(result, dateFormat, timestamp) }


    Box(
        Modifier,
        contentAlignment = Alignment.Center
    ) {
        // Background first, so every later layer draws over it; Fit scales it into the box without
        // cropping.
        resource.getOrNull(0)?.let {
            val backgroundPainter: Painter = painterResource(id = it)
            Image(
                painter = backgroundPainter,
                contentDescription = "",
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
        }

        // Runs in this Box's scope, so callers can align their own children within the dial's
        // bounds.
        content()
        resource.getOrNull(1)?.let {
            val hourHandPainter: Painter =
                painterResource(id = it)
            // 时针：每小时30度，再按分钟偏移
            val split = result.element.split("-")
            // Example "03-20-45": 3 × 30 = 90, plus 20 / 60 × 30 = 10, gives 100 degrees; hh
            // reports 12 for noon and midnight, and 12 × 30 = 360 points the hand the same way as
            // 0.
            val hours = split.get(0).toFloat() * 30
            val rotation = hours + ((split.get(1).toFloat() / 60) * 30)
            // Positive rotate angles turn clockwise about the centre of the image's bounds, so
            // hand artwork has to point at 12 with its pivot at the image centre.
            Image(
                painter = hourHandPainter,
                contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier.rotate(rotation),
                alignment = Alignment.Center
            )
        }

        resource.getOrNull(2)?.let {
            val minuteHandPainter: Painter =
                painterResource(id = it)
            // 分针：每分钟6度，再按秒偏移
            val split = result.element.split("-")
            // For "03-20-45": 20 × 6 = 120, plus 45 / 60 × 6 = 4.5, gives 124.5 degrees, placing
            // the minute hand between marks according to the seconds.
            val minutes = split.get(1).toFloat() * 6
            val rotation = minutes + ((split.get(2).toFloat() / 60) * 6)
            Image(
                painter = minuteHandPainter,
                contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier.rotate(rotation),
                alignment = Alignment.Center
            )
        }

        resource.getOrNull(3)?.let {
            val secondHandPainter: Painter =
                painterResource(id = it)
            // 秒针：每秒6度
            val seconds = result.element.split("-")[2].toFloat() * 6
            // For "03-20-45": 45 × 6 = 270 degrees; there is no sub-second offset, so the angle
            // changes in steps of 6 degrees. Drawn last, this hand sits above the other two.
            Image(
                painter = secondHandPainter,
                contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier.rotate(seconds),
                alignment = Alignment.Center
            )
        }
    }


}
