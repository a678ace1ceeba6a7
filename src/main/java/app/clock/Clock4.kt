/*
 * Shows a digital clock that ticks once a second. Clock4 formats ClockSettings.now() into one
 * string, keeps it in Compose state, and splits it again on every recomposition. The date part
 * goes into a small caption. The hour, minute and second go to Clock4Item inside a two-layer card,
 * stacked in a Column in portrait and side by side in a Row in landscape. Clock4Item draws each
 * field over a faint "88", so the unlit digits show behind the lit ones.
 */
package app.clock

import com.callato.timeclock.R

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.telemetry.ClockSettings
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat

/**
 * 卡片风格的数字时钟，竖屏和横屏各一种布局。
 */
@Composable
fun Clock4() {
    // '#' separates the date from the time and '-' separates the time fields. For 09:05:07,
    // split("#")[1] gives "09-05-07", and split("-") gives ["09","05","07"]. HH, mm and ss always
    // give two digits, which matches the two-digit "88" backdrop.
    val format = SimpleDateFormat("yyyy-MM-dd#HH-mm-ss")
    var content = format.format(ClockSettings.now())
    // remember keeps only the first formatted string. Later values reach the state only through
    // the effect below, not through the content computed on recomposition.
    val time = remember { mutableStateOf(value = content) }

    // 每次时间变化后重新取一次当前时间
    LaunchedEffect(time.value) {
        // The effect is keyed on time.value, so each write of a new string restarts it, and the
        // clock loops one second at a time. The loop continues only while each write produces a
        // different string.
        delay(1000)
        content = format.format(ClockSettings.now())
        time.value = content
    }

    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val view = LocalView.current
        val orientation = app.util.AppUtils.orientation(view.context)
        // Only portrait and landscape are matched. Any other value draws nothing inside the Box.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Index 0 of the split is the date part, with its own hyphens left intact.
                    Text(
                        time.value.split("#")[0],
                        color = Color(0x80DAD8D8),
                        fontSize = 15.sp,
                    )

                    // Modifiers apply from the outside in. The light rounded background plus 9dp
                    // padding forms a border. The shadow and the dark rounded background sit
                    // inside it, and the last padding spaces the digits from the card edge.
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 30.dp)
                            .background(Color(0xFFDCDCDC), RoundedCornerShape(16.dp))
                            .padding(9.dp)
                            .shadow(
                                elevation = 1.dp, ambientColor = Color(0x33000000),
                                spotColor = Color(0x33000000)
                            )
                            .background(Color(0xFF1A1A1A), RoundedCornerShape(16.dp))
                            .padding(horizontal = 21.dp, vertical = 36.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Clock4Item emits its boxes and spacers straight into this Column, so
                        // here they stack vertically.
                        Clock4Item(time.value.split("#")[1].split("-").toTypedArray())
                    }
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {// 横屏
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        time.value.split("#")[0],
                        color = Color(0x80DAD8D8),
                        fontSize = 15.sp,
                    )

                    // This is the same card as in portrait, but the Row places the three fields
                    // side by side.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 30.dp)
                            .background(Color(0xFFDCDCDC), RoundedCornerShape(16.dp))
                            .padding(9.dp)
                            .shadow(
                                elevation = 1.dp, ambientColor = Color(0x33000000),
                                spotColor = Color(0x33000000)
                            )
                            .background(Color(0xFF1A1A1A), RoundedCornerShape(16.dp))
                            .padding(horizontal = 21.dp, vertical = 36.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Clock4Item(time.value.split("#")[1].split("-").toTypedArray())
                    }
                }
            }
        }
    }
}

/**
 * 时、分、秒三组数字，每组下面叠一层暗色的 "88" 作底。
 */
@Composable
fun Clock4Item(ss: Array<String>) {
    // A Box draws its children at the same position, so the coloured digits land exactly on the
    // "88". This works because both Texts share every style value except color.
    Box(
        modifier = Modifier
            .width(145.dp)
            .height(135.dp)
    ) {
        // Alpha 0x1A makes this white backdrop about ten percent opaque.
        Text(
            text = "88",
            style = TextStyle(
                color = Color(0x1AFFFFFF),
                fontSize = 90.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.digital)),
                textAlign = TextAlign.Center,
                lineHeight = 135.sp
            )
        )

        // ss[0] is the hour. The array needs at least three elements, or the indexing here and
        // below throws.
        Text(
            text = ss[0],
            style = TextStyle(
                color = Color(0xFF1FCAEF),
                fontSize = 90.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.digital)),
                textAlign = TextAlign.Center,
                lineHeight = 135.sp
            )
        )
    }

    // size sets both width and height, so the same 55dp gap works in the Row and in the Column.
    Spacer(modifier = Modifier.size(55.dp))

    Box(
        modifier = Modifier
            .width(145.dp)
            .height(135.dp)
    ) {
        Text(
            text = "88",
            style = TextStyle(
                color = Color(0x1AFFFFFF),
                fontSize = 90.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.digital)),
                textAlign = TextAlign.Center,
                lineHeight = 135.sp
            )
        )

        // ss[1] is the minute, drawn over its own "88" backdrop.
        Text(
            text = ss[1],
            style = TextStyle(
                color = Color(0xFF1FCAEF),
                fontSize = 90.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.digital)),
                textAlign = TextAlign.Center,
                lineHeight = 135.sp
            )
        )
    }

    Spacer(modifier = Modifier.size(55.dp))

    Box(
        modifier = Modifier
            .width(145.dp)
            .height(135.dp)
    ) {
        Text(
            text = "88",
            style = TextStyle(
                color = Color(0x1AFFFFFF),
                fontSize = 90.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.digital)),
                textAlign = TextAlign.Center,
                lineHeight = 135.sp
            )
        )

        // ss[2] is the second. It changes on each tick of the effect in Clock4.
        Text(
            text = ss[2],
            style = TextStyle(
                color = Color(0xFF1FCAEF),
                fontSize = 90.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.digital)),
                textAlign = TextAlign.Center,
                lineHeight = 135.sp
            )
        )
    }
}
