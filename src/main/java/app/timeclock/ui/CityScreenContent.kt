package app.timeclock.ui

import androidx.compose.runtime.Composable
import com.callato.timeclock.ui.activity.CityActivity

/**
 * Root content for CityActivity, with each callback bound to the activity.
 */
private class CityScreenContent(
    private val cityActivity: CityActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Wraps the screen in the widget theme so the city screen uses its styling.
        AppTheme.widgetTheme {
            CityScreen.content(
                onBack = CityPickCallback(cityActivity),
                onCitySelected = CitySelectedCallback(cityActivity),
            )
        }
    }
}
