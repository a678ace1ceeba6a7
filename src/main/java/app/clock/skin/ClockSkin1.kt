/*
 * Renders a clock skin as two large square tiles, one for the hour and one for the minute. In
 * landscape the tiles sit side by side, in portrait they are stacked, and each layout has a
 * compact preview. Both content methods observe the model's weather and location LiveData and pass
 * those states, together with a nullable city text state, to a helper. The city text is shown next
 * to the tiles, with a fixed label shown while it is null. Every tile comes from
 * TurnPageItems.turnPageItem, and within one method all tiles share one text style and one
 * background modifier. Tiles differ only in their unit and in the content lambda taken from
 * ClockSkinLambdas.
 */
package app.clock.skin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock2.ClockPieceStyle
import app.clock2.ClockUnit
import app.clock2.DateText
import app.clock2.TurnPageItems
import app.divider.onClick
import com.callato.timeclock.R
import com.callato.timeclock.clock.skin2.ClockModel

/**
 * Implements the four skin hooks of ClockSkinBase, and skinId goes straight to the base. The
 * content methods call observeAsState, so they must run inside composition, where a lifecycle
 * owner is available.
 */
class ClockSkin1(skinId: String) : ClockSkinBase(skinId) {
    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        // observeAsState starts from the LiveData's current value, which can be null, so weather
        // and location may be null on the first composition.
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        // remember keeps the city text across recompositions. It starts as null, and while it is
        // null the weather Text below shows its string-resource fallback.
        val cityText = remember { mutableStateOf<String?>(null) }
        val weather = observedWeather.value
        val location = observedLocation.value
        var context = LocalContext.current

        // Unlike contentPortrait, this helper is called directly during composition rather than
        // inside a LaunchedEffect. It receives the State holders themselves, not the values
        // unwrapped from them.
        CityWeatherLabelEffect(
            observedLocation,
            observedWeather,
            cityText
        )

        // The same result is passed as the modifier of both tiles, so the hour and minute tiles
        // always share these settings (20, fill size, dark grey).
        var tileBackground = com.bytedance.sdk.component.widget.recycler.a.j(
            20,
            Modifier.fillMaxSize(),
            Color(0xFF262626)
        )

        // Both digit tiles use this one style, 220sp bold in the bundled font, far larger than the
        // 13sp labels that overlay the tiles.
        val textStyle = TextStyle(
            color = Color.White,
            fontSize = 220.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.alarmclock_sans64))
        )
        // Worked example: if the Row's maximum height is 400dp, the 30dp vertical padding leaves
        // 340dp. Each square Box is then 340 by 340dp, and the row is 340 + 25 + 340 = 705dp wide.
        Row(
            modifier = Modifier
                .padding(vertical = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxHeight comes before aspectRatio(1f), so the height is fixed first and the
            // width is derived from it to make a square.
            Box(
                modifier = Modifier
                    .fillMaxHeight() // 确保Box填满父级的高度
                    .aspectRatio(1f), // 设置Box的宽高比为1:1，根据高度自动计算宽度
                contentAlignment = Alignment.TopCenter
            ) {
                // The tile is the Box's first child, so the date label added after it is drawn on
                // top. TopCenter places that label at the tile's top edge.
                TurnPageItems.turnPageItem(
                    modifier = tileBackground,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = textStyle,
                    content = { ClockSkinLambdas.Skin1LandscapeHourLine() }
                )
                // 时间tip
                DateText(
                    pattern = "M月d日 EE",
                    modifier = Modifier.padding(15.dp),
                    style = TextStyle(
                        color = Color(0xFFEEEEEE),
                        fontSize = 13.sp
                    )
                )
            }

            // A fixed 25dp gap between the two squares, which the portrait layout repeats
            // vertically.
            Spacer(modifier = Modifier.width(25.dp))

            Box(
                modifier = Modifier
                    .fillMaxHeight() // 确保Box填满父级的高度
                    .aspectRatio(1f), // 设置Box的宽高比为1:1，根据高度自动计算宽度
                contentAlignment = Alignment.TopCenter
            ) {
                // This matches the hour tile except for ClockUnit.Minute and the minute lambda.
                // The weather label after it overlays the tile's top edge and shows cityText, or
                // the string resource while cityText is null.
                TurnPageItems.turnPageItem(
                    modifier = tileBackground,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = textStyle,
                    content = { ClockSkinLambdas.Skin1LandscapeMinuteLine() }
                )

                // 天气
                Text(
                    text = cityText.value ?: stringResource(id = R.string.clock_landscape_weather),
                    modifier = Modifier
                        .padding(15.dp)
                        .onClick {
                        },
                    style = TextStyle(
                        color = Color(0xFFEEEEEE),
                        fontSize = 13.sp
                    )
                )
            }
        }
    }

    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        // The landscape preview reuses the portrait preview, so both previews show the same
        // stacked tiles.
        previewPortrait(clockModel)
    }

    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val observedWeather = clockModel.weatherData.observeAsState()
        val observedLocation = clockModel.locationData.observeAsState()
        val cityText = remember { mutableStateOf<String?>(null) }
        val weather = observedWeather.value
        val location = observedLocation.value
        var context = LocalContext.current

        // The effect is keyed on both observed values, so it is cancelled and restarted whenever
        // weather or location changes. Each restart builds a new helper before calling update.
        LaunchedEffect(weather, location) {
            CityWeatherTextEffect(
                observedLocation,
                observedWeather,
                cityText
            ).update()
        }

        // As in landscape, a single result serves as the background modifier for both tiles.
        var tileBackground = com.bytedance.sdk.component.widget.recycler.a.j(
            20,
            Modifier.fillMaxSize(),
            Color(0xFF262626)
        )

        // Portrait digits are 230sp, 10sp larger than in landscape, with the same weight and font.
        val textStyle = TextStyle(
            color = Color.White,
            fontSize = 230.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.alarmclock_sans64))
        )

        Box {
            // Worked example: on a 400dp-wide screen, the 30dp side padding leaves 340dp, so each
            // square is 340dp tall. The column then needs 90 + 340 + 25 + 340 + 90 = 885dp of
            // height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // 时间
                Row(
                    modifier = Modifier
                        .height(90.dp)
                        .padding(top = 30.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The date sits at the start of the 90dp header row, whose 30dp top padding
                    // leaves 60dp for content.
                    DateText(
                        pattern = "M月d日 EE",
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 13.sp
                        )
                    )

                    // The weighted Spacer takes all the remaining row width, which pushes the
                    // weather text to the row's end. That text falls back to a literal label
                    // rather than a string resource.
                    Spacer(modifier = Modifier.weight(1f))

                    // 天气
                    Text(
                        text = cityText.value ?: "获取位置天气",
                        modifier = Modifier.onClick {
                        },
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 13.sp
                        )
                    )
                }
                // The square's side equals the column's inner width, which is the screen width
                // minus 60dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth() // 宽度填满父容器
                        .aspectRatio(1f) // 宽高比为1:1
                ) {
                    TurnPageItems.turnPageItem(
                        modifier = tileBackground,
                        formatter = ClockUnit.Hour,
                        formatStyle = ClockPieceStyle.PiecesAndTen,
                        style = textStyle,
                        content = { ClockSkinLambdas.Skin1PortraitHourLine() }
                    )
                }

                // A 25dp gap between the stacked tiles, matching the landscape gap.
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(25.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth() // 宽度填满父容器
                        .aspectRatio(1f) // 宽高比为1:1
                ) {
                    TurnPageItems.turnPageItem(
                        modifier = tileBackground,
                        formatter = ClockUnit.Minute,
                        formatStyle = ClockPieceStyle.PiecesAndTen,
                        style = textStyle,
                        content = { ClockSkinLambdas.Skin1PortraitMinuteLine() }
                    )
                }

                // This 90dp bottom space mirrors the 90dp header row above the tiles.
                Spacer(modifier = Modifier.height(90.dp))
            }
        }
    }


    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        // The preview never reads clockModel. It uses a monospace font instead of the bundled one,
        // at the landscape size of 220sp.
        val textStyle = TextStyle(
            color = Color.White,
            fontSize = 220.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace
        )

        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The background modifier is built inside the Column with 5 in place of 20 and is
            // shared by both preview tiles.
            val tileBackground = com.bytedance.sdk.component.widget.recycler.a.j(
                5,
                Modifier.fillMaxSize(),
                Color(0xFF262626)
            )
            // weight(1f) gives each tile half of the height left after the 10dp spacer, and
            // aspectRatio makes the width match. For example, 210dp of height gives two 100 by
            // 100dp tiles.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                TurnPageItems.turnPageItem(
                    modifier = tileBackground,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = textStyle,
                    content = { ClockSkinLambdas.Skin1PreviewHourLine() }
                )
            }

            // A 10dp gap, counted before the two weighted boxes split the rest of the height.
            Spacer(modifier = Modifier.height(10.dp))

            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                // The minute tile mirrors the hour tile above, apart from the unit and the preview
                // minute lambda.
                TurnPageItems.turnPageItem(
                    modifier = tileBackground,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    style = textStyle,
                    content = { ClockSkinLambdas.Skin1PreviewMinuteLine() }
                )
            }
        }
    }
}
