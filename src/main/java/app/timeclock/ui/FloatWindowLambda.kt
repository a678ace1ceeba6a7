package app.timeclock.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.timeclock.action.ItemClickAction
import app.timeclock.data.GridItemData
import app.timeclock.floatpage.ClockPage
import app.timeclock.floatpage.FloatPageSingletons
import app.timeclock.floatpage.PageAction
import app.timeclock.floatpage.SkinPage
import app.timeclock.floatpage.TimepiecePage
import app.timeclock.modifier.itemClickable
import app.timeclock.state.MutableStateAction
import app.timeclock.theme.AppColors
import ui.theme.AppTypography
import app.timeclock.type.ClockMode
import com.callato.timeclock.bean.QuadeRio
import com.callato.timeclock.ui.model.FloatWindowViewModel
import kotlin.enums.EnumEntries

/**
 * Grid tiles and pager pages of the float window.
 * Kind 0: skin tile with an item click callback, kind 1: float clock tile,
 * kind 2: pager page per [ClockMode], other kinds: skin tile that updates a state on click.
 */
class FloatWindowLambda(
    private val kind: Int,
    private val data: Any?,
    private val host: Any?,
    private val items: List<*>,
) {
    /**
     * Secondary constructor for the pager: kind 2, the state becomes data, the activity becomes
     * host and the mode entries become items, so PageContent can index pages by position.
     */
    constructor(entries: EnumEntries<ClockMode>, activity: Activity, state: MutableState<*>) :
        this(2, state, activity, entries)

    @Composable
    fun ItemContent(index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as GridItemData
                // The scale starts at 1 so the view draws unscaled until SkinScaleCallback has
                // measured the laid-out size and written a new factor.
                val scale = remember { mutableFloatStateOf(1.0f) }
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(item.ratio * 1.0f).padding(7.5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val activity = host as Activity
                    AndroidView(
                        factory = SkinViewFactory(activity, item, 0),
                        modifier = Modifier
                            .fillMaxSize()
                            .itemClickable(ItemClickAction(6, data as (GridItemData) -> Unit, item))
                            .onGloballyPositioned(SkinScaleCallback(activity, item, scale, 0))
                            .scale(scale.floatValue),
                    )
                }
            }

            1 -> {
                val clock = items[index] as QuadeRio
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        modifier = Modifier
                            .height(80.dp)
                            .fillMaxWidth()
                            .itemClickable(ItemClickAction(7, host as FloatWindowViewModel, clock))
                            .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                            .border(
                                0.5.dp,
                                // the selected clock gets the highlight border
                                if ((data as State<*>).value == clock.uId) AppColors.selected else Color(0x1AFFFFFF),
                                RoundedCornerShape(10.dp),
                            )
                            .padding(horizontal = 9.dp, vertical = 15.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        clock.content()
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(clock.name, style = AppTypography.footnote)
                }
            }

            else -> {
                val item = items[index] as GridItemData
                val scale = remember { mutableFloatStateOf(1.0f) }
                val state = data as MutableState<*>
                // Keyed on state, so the click action is rebuilt only when a different
                // MutableState is passed in, not on every recomposition.
                val onClick = remember(state) { MutableStateAction(state, 8) }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .itemClickable(onClick)
                        .aspectRatio(item.ratio * 1.0f)
                        .padding(7.5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val activity = host as Activity
                    // Factory variant 1 and scale callback variant 1 pair with this kind; kind 0
                    // uses variant 0 for both.
                    AndroidView(
                        factory = SkinViewFactory(activity, item, 1),
                        modifier = Modifier
                            .fillMaxSize()
                            .onGloballyPositioned(SkinScaleCallback(activity, item, scale, 1))
                            .scale(scale.floatValue),
                    )
                }
            }
        }
    }

    @Composable
    fun PageContent(page: Int) {
        // Pages are chosen by the ordinal of the ClockMode at that position, not by the page
        // index, so reordering the entries changes which page shows. Ordinals other than 0, 1 and
        // 2 render nothing.
        when ((items[page] as ClockMode).ordinal) {
            // Each page gets a PageAction over the same activity and state. Only the trailing
            // number differs: clock 2, timepiece 1, skin 0.
            0 -> ClockPage(onClick = PageAction(host as Activity, data as MutableState<*>, 2))
            1 -> TimepiecePage(FloatPageSingletons.content, PageAction(host as Activity, data as MutableState<*>, 1))
            2 -> SkinPage(PageAction(host as Activity, data as MutableState<*>, 0))
        }
    }
}
