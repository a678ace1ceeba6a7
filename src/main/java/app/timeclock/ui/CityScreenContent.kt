/*
 * Shows the city picker inside the widget theme, routing back navigation to ActivityAction and
 * city selection to ConsentCallback, both built for the given activity.
 */
package app.timeclock.ui

import androidx.compose.runtime.Composable
import app.action.ActivityAction
import app.citypicker.CityUI
import app.compose.ConsentCallback
import com.callato.timeclock.ui.activity.CityActivity
import com.callato.timeclock.ui.model.CityViewModel
import ui.theme.AppTheme

class CityScreenContent(
    private val cityActivity: CityActivity,
    private val model: CityViewModel
) {
    @Composable
    operator fun invoke() {
        AppTheme.widgetTheme {
            CityUI(
                model = model,
                onBack = ActivityAction(cityActivity, 4),
                onSelect = { ConsentCallback(cityActivity, 4)(it) },
            )
        }
    }
}
