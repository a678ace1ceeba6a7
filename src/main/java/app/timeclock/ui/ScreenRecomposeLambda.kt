package app.timeclock.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.citypicker.BaseComposable
import app.citypicker.CityScreen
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
) : (Composer, Int) -> Unit {

    /**
     * Arguments are stored as (viewModel, onCitySelected, onBack), which screen 3 reads as first,
     * third and second.
     */
    constructor(
        viewModel: CityViewModel,
        onBack: () -> Unit,
        onCitySelected: (Any?) -> Unit,
        changedFlags: Int,
        defaults: Int,
    ) : this(viewModel, onCitySelected, onBack, changedFlags, defaults, 3)

    /**
     * The two callbacks are stored in swapped order, and screen 4 swaps them back, so
     * CountdownComposable gets firstCallback then secondCallback.
     */
    constructor(
        firstCallback: (Any?) -> Unit,
        secondCallback: (Any?) -> Unit,
        viewModel: FloatWindowViewModel,
        changedFlags: Int,
        defaults: Int,
    ) : this(secondCallback, firstCallback, viewModel, changedFlags, defaults, 4)

    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 1 of the flags before the re-run is the Compose restart convention for a
        // recomposed group.
        val changed = updateChangedFlags(changedFlags or 1)
        // The screen number decides how first, second and third are cast; a mismatch throws
        // ClassCastException.
        when (screen) {
            0 -> WidgetSetScreen(
                first as WidgetSetViewModel,
                second as (Any) -> Unit,
                third as () -> Unit,
                composer,
                changed,
                defaults,
            )
            1 -> BaseComposable.pageTitleView(
                first as Modifier,
                second as String,
                third as () -> Unit,
                composer,
                changed,
                defaults,
            )
            2 -> BaseComposable.userItemView(
                first as Painter,
                second as String,
                third as () -> Unit,
                composer,
                changed,
                defaults,
            )
            3 -> CityScreen.content(
                first as CityViewModel,
                third as () -> Unit,
                second as (Any) -> Unit,
                composer,
                changed,
                defaults,
            )
            else -> CountdownComposable(
                second as (Any) -> Unit,
                first as (Any) -> Unit,
                third as FloatWindowViewModel,
                composer,
                changed,
                defaults,
            )
        }
    }
}
