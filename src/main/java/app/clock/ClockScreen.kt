/*
 * Shows a full-screen clock whose HH:mm:ss string lives in a remembered state. A LaunchedEffect
 * keyed on that string runs clockRefreshLoop until the formatted time changes. Each change
 * recomposes the screen and restarts the effect. The layout picks a background image and text
 * position by orientation, then overlays a decorative image at the bottom end.
 */
package app.clock

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callato.timeclock.R
import app.telemetry.ClockSettings
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

// ClockScreen：承载时钟界面的状态与布局。
object ClockScreen {
    // ClockContent：渲染时钟界面并加载对应背景。
    @SuppressLint("UseKtx", "SimpleDateFormat")
    @Composable
    fun ClockContent() {
        // The 24-hour pattern with seconds makes the string change once a second; the formatter
        // and timeRef are rebuilt on every recomposition and handed to the effect started in that
        // composition.
        val formatter = SimpleDateFormat("HH:mm:ss")
        val timeRef = Ref.ObjectRef<String>()
        // Seeds timeRef with the current time; on first composition it equals the initial state,
        // so the loop starts by waiting rather than writing.
        timeRef.element = formatter.format(ClockSettings.now())
        // remember keeps this state across recompositions, so its initial value is taken only on
        // the first composition; later values come only from clockRefreshLoop.
        val state = remember { mutableStateOf(timeRef.element) }

        // Keying on state.value cancels and relaunches the effect after each write: with state
        // "12:00:00", the loop writes "12:00:01", recomposition sees a new key and starts a fresh
        // loop, which then waits for "12:00:02".
        LaunchedEffect(state.value) {
            // 使用协程定期更新UI
            clockRefreshLoop(state, formatter, timeRef)
        }

        // Box stacks its children in order, so the bottom-end image declared last draws over the
        // orientation-specific background and text.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only portrait and landscape are matched; any other value draws no background or
            // text, leaving just the bottom-end image.
            when (app.util.AppUtils.orientation(LocalView.current.context)) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Crop fills the width and trims any overflow while keeping the image's aspect
                    // ratio.
                    Image(
                        painter = painterResource(id = R.drawable.clock_v),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                    // Portrait places the text block 150 dp below the top, centred horizontally.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 150.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Black at 0.54 alpha gives a translucent grey time string; because it
                        // reads state, this Text updates on each tick.
                        Text(
                            text = state.value,
                            modifier = Modifier
                                .alpha(0.54f),
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = 62.sp,
                                fontWeight = FontWeight(600),
                                textAlign = TextAlign.Center,
                            )
                        )
                        // The quote is a fixed string with an embedded line break; align(Start)
                        // left-aligns it inside the otherwise centred column.
                        Text(
                            text = "\"把握时间\n就是把握命运的轮回\"  - 佚名",
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(top = 44.dp)
                                .alpha(0.54f),
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = 20.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 35.sp
                            )
                        )
                    }
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    Image(
                        painter = painterResource(id = R.drawable.clock_h),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                    // Landscape anchors the column to the vertical centre of the start edge, inset
                    // by 110 dp.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 110.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // This uses the same styling as the portrait time text, so both branches
                        // must be edited together to keep them matching.
                        Text(
                            text = state.value,
                            modifier = Modifier
                                .alpha(0.54f),
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = 62.sp,
                                fontWeight = FontWeight(600),
                                textAlign = TextAlign.Center,
                            )
                        )
                        Text(
                            text = "\"把握时间\n就是把握命运的轮回\"  - 佚名",
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(top = 44.dp)
                                .alpha(0.54f),
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = 20.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 35.sp
                            )
                        )
                    }
                }
            }
            // Fit scales the image to the 235 dp width without cropping.
            Image(
                painter = painterResource(id = R.drawable.clock_lines),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomEnd).width(235.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
