/*
 * Holds three untyped argument slots and a screen number. invoke casts each slot to the parameter
 * type of the chosen composable. The helper constructors fix the screen number and fill the slots
 * in an order that invoke later reads back differently.
 */
package app.timeclock.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.citypicker.PageTitleView
import app.citypicker.UserItemView
import app.citypicker.CityUI
import app.citypicker.CountdownComposable
import com.callato.timeclock.ui.model.CityViewModel
import com.callato.timeclock.ui.model.FloatWindowViewModel
import com.callato.timeclock.ui.model.WidgetSetViewModel

// Re-runs one of several screen composables on recomposition; [screen] selects which one.
class ScreenRecomposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changedFlags: Int,
    val defaults: Int,
    val screen: Int,
) {

    /**
     * Puts onCitySelected in second and onBack in third, with screen 3. invoke passes third and
     * then second, so CityUI gets onBack before the selection callback.
     */
    constructor(
        viewModel: CityViewModel,
        onBack: () -> Unit,
        onCitySelected: (Any?) -> Unit,
        changedFlags: Int,
        defaults: Int,
    ) : this(viewModel, onCitySelected, onBack, changedFlags, defaults, 3)

    /**
     * Puts secondCallback in first and firstCallback in second, with screen 4. The else branch
     * passes second and then first, so CountdownComposable gets firstCallback and then
     * secondCallback, in the order they were declared.
     */
    constructor(
        firstCallback: (Any?) -> Unit,
        secondCallback: (Any?) -> Unit,
        viewModel: FloatWindowViewModel,
        changedFlags: Int,
        defaults: Int,
    ) : this(secondCallback, firstCallback, viewModel, changedFlags, defaults, 4)

    @Composable
    operator fun invoke() {
        // No helper constructor sets screens 0 to 2, so callers of the primary constructor must
        // put values in the slots those branches cast. Any screen above 3 reaches
        // CountdownComposable.
        when (screen) {
            0 -> WidgetSetUI(
                first as WidgetSetViewModel,
                second as (Any) -> Unit,
                third as () -> Unit,
            )
            1 -> PageTitleView(
                first as Modifier,
                second as String,
                third as () -> Unit,
            )
            2 -> UserItemView(
                first as Painter,
                second as String,
                third as () -> Unit,
            )
            3 -> CityUI(
                first as CityViewModel,
                third as () -> Unit,
                second as (Any) -> Unit,
            )
            else -> CountdownComposable(
                second as (Any) -> Unit,
                first as (Any) -> Unit,
                third as FloatWindowViewModel,
            )
        }
    }
}
