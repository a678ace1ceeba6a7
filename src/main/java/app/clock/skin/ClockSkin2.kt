/*
 * Draws a clock skin as three square tiles for hours, minutes and seconds, each built by
 * TurnPageItems.turnPageItem with a divider overlay on top. They sit in a Row in landscape and a
 * Column in portrait. The hour tile carries a date caption and the minute tile a weather caption.
 * The live layouts observe the ClockModel's weatherData and locationData and format the weather
 * caption into remembered state inside a LaunchedEffect. The preview layouts reuse the same
 * structure at reduced sizes with a fixed label, and the landscape preview simply delegates to the
 * portrait one.
 */
package app.clock.skin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformTextStyle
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
import app.divider.horizontalDivider
import app.divider.onClick
import app.divider.verticalDivider
import com.callato.timeclock.R
import com.callato.timeclock.clock.skin2.ClockModel

/**
 * The six styling fields below are built once per instance and shared by every tile of the
 * matching mode, so editing one restyles all three tiles at once.
 */
class ClockSkin2() : ClockSkinBase("0002") {

    /**
     * Passed unchanged as the modifier of every full-size tile; it already carries fillMaxSize, so
     * each tile fills its square Box. previewBackground below is built the same way, with 5 in
     * place of 20.
     */
    private val digitBackground =
        com.bytedance.sdk.component.widget.recycler.a.j(20, Modifier.fillMaxSize(), Color(0xff262626))

    /**
     * Digit style for the full-size tiles; previewDigitStyle repeats the same font, weight and
     * color at 28sp, so a font change must be made in both places.
     */
    private val tileDigitStyle =
        TextStyle(
            fontSize = 175.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.shsb)),
            color = Color(0xffeeeeee)
        )

    /**
     * includeFontPadding = false removes the platform's extra line padding, so the 10dp/15dp
     * offsets on the captions are measured from the glyphs themselves.
     */
    @OptIn(ExperimentalTextApi::class)
    private val captionStyle =
        TextStyle(
            fontSize = 13.sp,
            color = Color(0xffeeeeee),
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )

    private val previewBackground =
        com.bytedance.sdk.component.widget.recycler.a.j(5, Modifier.fillMaxSize(), Color(0xff262626))

    private val previewDigitStyle =
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.shsb)),
            color = Color(0xffeeeeee)
        )

    /**
     * Caption style for the preview tiles, shrunk to 3sp; like captionStyle it turns off font
     * padding so that the 3dp offsets stay tight.
     */
    @OptIn(ExperimentalTextApi::class)
    private val littleLabelStyle =
        TextStyle(
            fontSize = 3.sp,
            color = Color(0xffeeeeee),
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )

    /**
     * Overlay that each full-size tile draws through its content lambda: a 5dp bar across the
     * vertical center, plus two 15dp-tall stubs pinned to the start and end edges. All three use
     * 0xff1d1d1d, a shade darker than the tile fill 0xff262626.
     */
    @Composable
    private fun lineUI() {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            horizontalDivider(
                modifier = Modifier.align(Alignment.Center),
                thickness = 5.dp,
                color = Color(0xff1d1d1d)
            )
            // Padding follows height, so the 5dp inset is taken inside the 15dp slot rather than
            // added to it.
            verticalDivider(
                modifier = Modifier
                    .height(15.dp)
                    .padding(start = 5.dp)
                    .align(Alignment.CenterStart),
                thickness = 5.dp,
                color = Color(0xff1d1d1d)
            )
            verticalDivider(
                modifier = Modifier
                    .height(15.dp)
                    .padding(end = 5.dp)
                    .align(Alignment.CenterEnd),
                thickness = 5.dp,
                color = Color(0xff1d1d1d)
            )
        }
    }

    /**
     * Same three-piece overlay as lineUI scaled to one fifth: 1dp thickness, 3dp stubs and 1dp
     * insets. Change both together to keep the preview matching the screen.
     */
    @Composable
    private fun lineUIPreview() {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            horizontalDivider(
                modifier = Modifier.align(Alignment.Center),
                thickness = 1.dp,
                color = Color(0xff1d1d1d)
            )
            verticalDivider(
                modifier = Modifier
                    .height(3.dp)
                    .padding(start = 1.dp)
                    .align(Alignment.CenterStart),
                thickness = 1.dp,
                color = Color(0xff1d1d1d)
            )
            verticalDivider(
                modifier = Modifier
                    .height(3.dp)
                    .padding(end = 1.dp)
                    .align(Alignment.CenterEnd),
                thickness = 1.dp,
                color = Color(0xff1d1d1d)
            )
        }
    }

    /**
     * Three equal square tiles in a row. On a 900dp-wide screen, 900 minus 2×50dp of padding minus
     * 2×10dp of spacers leaves 780dp. Each weighted Box then gets 260dp of width, and
     * aspectRatio(1f) makes it 260dp tall.
     */
    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        val context = LocalContext.current
        val weather = clockModel.weatherData.observeAsState()
        val location = clockModel.locationData.observeAsState()
        // Remembered so that the formatted caption survives recomposition. It stays null until
        // weatherData holds a value, and until then the minute tile shows the lunarCalendar
        // string.
        val weatherText: MutableState<String?> = remember { mutableStateOf(null) }
        // Keyed on both values, so the caption is rebuilt when either the weather or the city
        // changes; a null weather value sets it back to null.
        LaunchedEffect(key1 = weather.value, key2 = location.value) {
            weatherText.value = weather.value?.let {
                "${location.value?.city} ${it.data?.observe?.weather} ${it.data?.observe?.degree}℃"
            }
        }
        Row(
            modifier = Modifier.padding(
                horizontal = 50.dp
            ),
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                // A Box draws its children in order, so the DateText that follows is painted over
                // the tile's top-start corner.
                TurnPageItems.turnPageItem(
                    modifier = digitBackground,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUI() },
                    style = tileDigitStyle
                )
                // Offset 10dp from the start and 15dp from the top, which keeps it clear of the
                // 15dp edge stubs drawn by lineUI.
                DateText(
                    pattern = "M月d日 EE",
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 15.dp
                    ),
                    style = captionStyle
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                TurnPageItems.turnPageItem(
                    modifier = digitBackground,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUI() },
                    style = tileDigitStyle
                )
                // Tapping the caption calls launchCityActivity with the context read from
                // LocalContext at the top of this method, whether it currently shows weather or
                // the fallback string.
                Text(
                    text = weatherText.value ?: stringResource(R.string.lunarCalendar),
                    modifier = Modifier
                        .onClick {
                            ClockSkinBase.launchCityActivity(context)
                        }
                        .padding(
                            start = 10.dp,
                            top = 15.dp
                        ),
                    style = captionStyle
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                // The seconds tile carries no caption, only the digits and the lineUI overlay.
                TurnPageItems.turnPageItem(
                    modifier = digitBackground,
                    formatter = ClockUnit.Second,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUI() },
                    style = tileDigitStyle
                )
            }
        }
    }

    /**
     * Reuses the portrait preview, so the preview is always a vertical stack, even in landscape.
     */
    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        previewPortrait(clockModel)
    }

    /**
     * Portrait counterpart of contentLandscape, with the same state and captions, but here the
     * tiles are sized by height. On an 800dp-tall screen, 800 minus 2×70dp of padding minus 2×15dp
     * of spacers leaves 630dp. Each tile is then 210dp tall and, through aspectRatio(1f), 210dp
     * wide.
     */
    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val context = LocalContext.current
        val weather = clockModel.weatherData.observeAsState()
        val location = clockModel.locationData.observeAsState()
        val weatherText: MutableState<String?> = remember { mutableStateOf(null) }
        LaunchedEffect(key1 = weather.value, key2 = location.value) {
            // The caption is plain "city weather degree℃" text with no markup, e.g. "广州市 晴 25℃".
            weatherText.value = weather.value?.let {
                "${location.value?.city} ${it.data?.observe?.weather} ${it.data?.observe?.degree}℃"
            }
        }
        Column(
            modifier = Modifier.padding(
                vertical = 70.dp
            ),
            verticalArrangement = Arrangement.Top
        ) {
            // TopStart is the Box default, so the captions land in the same corner as in the tiles
            // that leave it unset.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                contentAlignment = Alignment.TopStart
            ) {
                TurnPageItems.turnPageItem(
                    modifier = digitBackground,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUI() },
                    style = tileDigitStyle
                )
                DateText(
                    pattern = "M月d日 EE",
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 15.dp
                    ),
                    style = captionStyle
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                TurnPageItems.turnPageItem(
                    modifier = digitBackground,
                    formatter = ClockUnit.Minute,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUI() },
                    style = tileDigitStyle
                )
                // Same caption, fallback and tap behavior as the landscape minute tile; the two
                // copies must be kept in step.
                Text(
                    text = weatherText.value ?: stringResource(R.string.lunarCalendar),
                    modifier = Modifier
                        .onClick {
                            ClockSkinBase.launchCityActivity(context)
                        }
                        .padding(
                            start = 10.dp,
                            top = 15.dp
                        ),
                    style = captionStyle
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                TurnPageItems.turnPageItem(
                    modifier = digitBackground,
                    formatter = ClockUnit.Second,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUI() },
                    style = tileDigitStyle
                )
            }
        }
    }

    /**
     * Static preview that reads nothing from clockModel. It swaps in previewBackground,
     * previewDigitStyle and lineUIPreview, and replaces the live weather caption with a fixed
     * label that has no tap action.
     */
    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                contentAlignment = Alignment.TopStart
            ) {
                TurnPageItems.turnPageItem(
                    modifier = previewBackground,
                    formatter = ClockUnit.Hour,
                    formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUIPreview() },
                    style = previewDigitStyle
                )
                // Pattern and modifier are passed by position here; the 3dp offsets scale the
                // 10dp/15dp caption offsets down to the smaller tile.
                DateText(
                    "M月d日 EE",
                    Modifier.padding(
                        start = 3.dp,
                        top = 3.dp
                    ),
                    style = littleLabelStyle
                )
            }
            // 5dp gaps stand in for the 15dp spacers of contentPortrait.
            Spacer(modifier = Modifier.height(5.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                contentAlignment = Alignment.TopStart
            ) {
                TurnPageItems.turnPageItem(
                    previewBackground, formatter = ClockUnit.Minute, formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUIPreview() },
                    style = previewDigitStyle
                )
                // Fixed text in place of weatherText, so the preview needs no LiveData observation
                // or LaunchedEffect.
                Text(
                    text = "天气",
                    style = littleLabelStyle,
                    modifier = Modifier
                        .padding(
                            start = 3.dp,
                            top = 3.dp
                        )
                )
            }
            Spacer(
                modifier = Modifier.height(5.dp)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                // The seconds tile has no caption, just as in the full-size layouts.
                TurnPageItems.turnPageItem(
                    previewBackground, formatter = ClockUnit.Second, formatStyle = ClockPieceStyle.PiecesAndTen,
                    content = { lineUIPreview() },
                    style = previewDigitStyle
                )

            }
        }
    }
}
