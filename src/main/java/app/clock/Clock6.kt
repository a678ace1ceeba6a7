/*
 * Shows a full-screen digital clock, with the current time as 24-hour HH:mm:ss text and a dimmed
 * caption stacked over the centre of a background picture. A coroutine tied to the shown time
 * string polls the time source every 50 ms. Writing a new string into state redraws the text, and
 * because that string is the effect's key, it also restarts the polling for the next second. The
 * picture and caption spacing depend on the orientation code, and codes other than 1 and 2 get an
 * empty box.
 */
package app.clock

import com.callato.timeclock.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import app.telemetry.ClockSettings
import java.text.SimpleDateFormat

@Composable
fun Clock6() {
    // The pattern gives zero-padded 24-hour time, for example 09:05:07, and the formatter is
    // rebuilt on every recomposition.
    val format = SimpleDateFormat("HH:mm:ss")

    // This is formatted fresh on each recomposition, so if the second has already turned over
    // since timeStr was last set, the restarted loop below finds them unequal and shows the new
    // string at once.
    var current = format.format(ClockSettings.now())
    // remember keeps the shown string across recompositions, so only the effect below changes it.
    var timeStr by remember { mutableStateOf(current) }
    // Keyed on timeStr, so each assignment at the end cancels this coroutine and starts a new one,
    // giving one update per displayed second.
    LaunchedEffect(timeStr) {
        // Poll until the formatted time differs from the shown one
        while (timeStr == current) {
            // Checking every 50 ms means the shown time trails the real change of second by about
            // 50 ms at most, plus scheduling delay.
            delay(50)
            current = format.format(ClockSettings.now())
        }
        timeStr = current
    }


    val context = LocalView.current.context
    // Only codes 1 and 2 draw anything, and they differ in background image, caption line break
    // and caption padding.
    val type = app.util.AppUtils.orientation(context)
    when (type) {
        1 -> {
            val painter = painterResource(R.mipmap.no1)
            // Centre alignment places the time column over the middle of the picture, and the
            // Column comes after the Image so it draws on top.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painter, contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = timeStr,
                        style = TextStyle(
                            color = Color(0xffffffff), fontSize = 46.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        ),
                    )

                    // The caption is split over two lines in this layout, and padding comes before
                    // alpha, so the 25 dp space surrounds the half-transparent text.
                    Text(
                        text = "Earth, safeguarding\nmission",
                        style = TextStyle(
                            color = Color(0xffffffff), fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp,
                        ),
                        modifier = Modifier
                            .padding(25.dp)
                            .alpha(0.5f)
                    )

                }

            }
        }

        2 -> {
            val painter = painterResource(R.mipmap.no2)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painter, contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = timeStr,
                        style = TextStyle(
                            color = Color(0xffffffff), fontSize = 46.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        ),
                    )

                    // The same caption sits on one line here, with 10 dp padding instead of 25 dp.
                    Text(
                        text = "Earth, safeguarding mission",
                        style = TextStyle(
                            color = Color(0xffffffff), fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp,
                        ),
                        modifier = Modifier
                            .padding(10.dp)
                            .alpha(0.5f)
                    )

                }

            }
        }

        else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {}
    }
}
