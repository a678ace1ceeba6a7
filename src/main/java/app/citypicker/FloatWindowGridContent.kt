/*
 * Adds one clock tile per entry in the registry's clock list to a lazy grid. Because the class
 * implements Function1<LazyGridScope, Unit>, an instance can be passed wherever a grid content
 * lambda is expected. Each tile reads selectedClockId.value during composition, so its border is
 * recomposed when that State changes. A click only posts the clock's uId to the view model's
 * selectedClockId. The highlight moves only if the State passed to this class reflects that posted
 * value, since the two are separate constructor inputs.
 */
package app.citypicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.divider.onClick
import app.quaderio.QuadeRioRegistry
import com.callato.timeclock.ui.model.FloatWindowViewModel
import ui.theme.AppColors
import ui.theme.AppTypography

class FloatWindowGridContent(
    private val selectedClockId: State<String?>,
    private val viewModel: FloatWindowViewModel,
) : Function1<LazyGridScope, Unit> {

    /**
     * One float clock tile per registry entry; the tile whose id equals the selected clock id is
     * highlighted, and clicking a tile posts its id as the new selected clock id.
     */
    override fun invoke(scope: LazyGridScope) {
        // The list is read once per invoke. Its size fixes the item count, and each item looks up
        // its clock by position in this same list.
        val clocks = QuadeRioRegistry.clocks
        scope.items(clocks.size) { index ->
            val clock = clocks[index]
            // Each cell stacks the tile, a 10dp gap and the clock's name, all centred
            // horizontally.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The tile has a fixed 80dp height at full cell width. The clock's own drawing
                // sits centred inside 9dp horizontal and 15dp vertical padding.
                Box(
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .onClick { viewModel.selectedClockId.postValue(clock.uId) }
                        .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                        .border(
                            0.5.dp,
                            // the selected clock gets the highlight border
                            if (selectedClockId.value == clock.uId) AppColors.selected else Color(0x1AFFFFFF),
                            RoundedCornerShape(10.dp),
                        )
                        .padding(horizontal = 9.dp, vertical = 15.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The registry entry supplies the tile body itself, so the look of each clock
                    // is decided by the entry, not here.
                    clock.content()
                }
                Spacer(modifier = Modifier.height(10.dp))
                // The label uses the clock's name as given, with no fallback when it is empty.
                Text(clock.name, style = AppTypography.footnote)
            }
        }
    }
}
