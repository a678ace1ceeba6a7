/*
 * Renders rows for two pickers from one shared item list and one shared selection state. The grid
 * overload treats each item as a Region and gets a millisecond offset for it from RegionCache, a
 * fixed zero, a random value or an asynchronous OkHttp call through OffsetCallback. It then shows
 * that offset beside a clock. The list overload uses kind to treat items as provinces or cities,
 * and writes the tapped item into the selection, which drives highlighting on the next
 * recomposition.
 */
package app.citypicker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.divider.onClick
import app.divider.verticalDivider
import app.net.OffsetCallback
import app.net.Region
import app.net.RegionCache
import app.timeclock.ui.ClockSkinAction
import com.callato.timeclock.R
import com.callato.timeclock.bean.CityBean
import okhttp3.Request
import ui.theme.AppTypography
import ui.theme.ThemeColors
import java.util.Random

/**
 * Each index is cast without a check, so items must hold Region values for the grid overload, and
 * for the list overload Province values when kind is 0 or City values otherwise.
 */
class ListItemContent(
    private val items: List<Any>,
    private val selected: MutableState<Any?>,
    private val kind: Int
) {

    /**
     * Draws one region card; gridScope is not used in the body.
     */
    @Composable
    fun invoke(gridScope: LazyGridItemScope, index: Int) {
        val asset = items[index] as Region
        val now = remember {
            mutableStateOf(0L)
        }
        // Keyed on now, so the same setter survives recomposition; OffsetCallback receives it
        // along with the region and URL.
        val off = remember(now) { { offset: Long -> now.value = offset } }
        // Cached offset, fixed zero for Beijing, fetched from the region's URL, or a random fallback
        RegionCache.offsets[asset]?.let {
            off(it)
        } ?: if (asset == Region.BEIJING) {
            off(0)
            // Caching zero makes later compositions take the cached branch above.
            RegionCache.offsets[asset] = 0
        } else {
            if (asset.url == null) {
                val random = Random()
                // r falls in 30..50 and l in 61..100.
                var r = random.nextInt(21) + 30
                var l = random.nextInt(40) + 61
                // A coin flip picks one range; for example r=42, l=75 and nextInt(2)=1 gives 75.
                r = if (random.nextInt(2) == 0) r else l
                // Cached before the state is set, so the random value stays fixed on
                // recomposition.
                RegionCache.offsets[asset] = r.toLong()
                off(r.toLong())
            } else {
                val request = Request.Builder().url(asset.url!!).build()
                val call = (RegionCache.client.value).newCall(request)
                // The call runs asynchronously, so now stays 0 until the callback runs. Nothing
                // here writes RegionCache, so this branch runs again on each composition until the
                // offset is cached.
                call.enqueue(
                    OffsetCallback(
                        asset,
                        asset.url!!,
                        off
                    )
                )
            }
        }

        // Fixed 62dp card whose translucent white border and fill share the 10dp corner shape.
        Box(
            Modifier
                .fillMaxWidth()
                .height(62.dp)
                .border(
                    1.dp,
                    Color(0x63FFFFFF),
                    RoundedCornerShape(10.dp)
                )
                .background(Color(0x2EFFFFFF), RoundedCornerShape(10.dp))
                .clickable(
                    onClick = remember(asset, now, selected) {
                        // Remembered per asset, now and selected, so the handler is not rebuilt on
                        // every recomposition.
                        ClockSkinAction(
                            asset,
                            now,
                            3,
                            selected
                        )
                    }
                )
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(8.dp, 6.dp)
            ) {
                Text(text = asset.label, style = AppTypography.titleSemiBold)
                // Takes the remaining height so the clock row sits at the bottom of the card.
                Spacer(Modifier.weight(1f))
                Row(Modifier.fillMaxWidth()) {
                    // now.value is the offset in milliseconds, not a wall-clock time.
                    ClockText(
                        "HH:mm:ss:S",
                        now.value,
                        AppTypography.titleMedium
                    )
                    Spacer(Modifier.weight(1f))
                    Text("${now.value}ms", style = AppTypography.rightAlignedCaption)
                }
            }
            // Only the card whose region equals the shared selection shows the check mark.
            if (selected.value == asset) {
                Box(
                    Modifier
                        .padding(4.dp)
                        .align(Alignment.TopEnd)
                ) {
                    Image(
                        painter = painterResource(R.drawable.asset_select),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        }
    }

    /**
     * Draws one province or city row; itemScope is not used, and kind picks the item type.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val province = items[index] as CityBean.Province
                // Tapping replaces the shared selection; the selected row is transparent, and the
                // others get the 0x1A white fill.
                Box(
                    modifier = Modifier
                        .onClick { selected.value = province }
                        .background(
                            if ((selected.value as CityBean.Province?)?.province == province.province) Color.Transparent else Color(
                                0x1AFFFFFF
                            )
                        )
                        .fillMaxWidth()
                        .height(50.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // basicMarquee scrolls names wider than the row, which is why a single line
                    // uses Visible overflow.
                    Text(
                        text = province.province ?: "",
                        modifier = Modifier.basicMarquee().padding(start = 18.dp, end = 5.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Visible,
                        style = if ((selected.value as CityBean.Province?)?.province == province.province) MaterialTheme.typography.labelLarge else MaterialTheme.typography.bodyLarge
                    )

                    // Rows are matched by province name, not by object, so provinces with equal
                    // names highlight together; with nothing selected, a row with a null name also
                    // matches.
                    if ((selected.value as CityBean.Province?)?.province == province.province) {
                        // A 25dp accent bar, 3dp thick, marks the selected province.
                        verticalDivider(Modifier.height(25.dp), 3.dp, ThemeColors.accent)
                    }
                }
            }

            else -> {
                // Any kind other than 0 lands here, so items must be cities.
                val city = items[index] as CityBean.City
                // Unlike the province row, the padding sits on the Box, and the background does
                // not change on selection.
                Box(
                    modifier = Modifier
                        .onClick { selected.value = city }
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(start = 18.dp, end = 5.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Only the text style marks the selected city, matched by name as with
                    // provinces.
                    Text(
                        text = city.city ?: "",
                        modifier = Modifier.basicMarquee(),
                        maxLines = 1,
                        overflow = TextOverflow.Visible,
                        style = if ((selected.value as CityBean.City?)?.city == city.city) MaterialTheme.typography.labelLarge else MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
