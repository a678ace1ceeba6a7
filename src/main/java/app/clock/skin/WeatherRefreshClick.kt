/*
 * A click callback that invokes ClockSkinBase.launchCityActivity with the held Context.
 */
package app.clock.skin

import android.content.Context

class WeatherRefreshClick(val context: Context) :
    Function0<kotlin.Unit> {
    override fun invoke() {
        ClockSkinBase.launchCityActivity(context)
    }
}
