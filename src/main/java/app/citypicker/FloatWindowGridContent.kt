package app.citypicker

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.quaderio.QuadeRioRegistry
import com.callato.timeclock.ui.model.FloatWindowViewModel

private class FloatWindowGridContent(
    private val uiState: State<FloatWindowUiState>,
    private val viewModel: FloatWindowViewModel,
) : Function1<LazyGridScope, Unit> {

    /**
     * Grid cells come from the registry list in order, so a clock's grid index is the value saved
     * and compared as clockIndex.
     */
    override fun invoke(scope: LazyGridScope) {
        val clocks = QuadeRioRegistry.clocks
        // Only the item whose index equals the saved clockIndex is shown enabled; clicking saves
        // that index.
        scope.itemsIndexed(clocks) { index, clock ->
            FloatWindowClockFitItem(
                resId = clock.resId,
                name = stringResource(clock.nameRes),
                position = GridCell.Config.entries[clock.indexStart].name,
                enabled = index == uiState.value.clockIndex,
                onClick = {
                    viewModel.saveValue(FloatWindowUiState::clockIndex.name, index)
                },
            )
        }
    }
}
