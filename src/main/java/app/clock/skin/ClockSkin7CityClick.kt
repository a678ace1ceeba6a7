/*
 * Click callback that calls ClockSkinBase.launchCityActivity with the stored context.
 */
package app.clock.skin

import android.content.Context

private class ClockSkin7CityClick(
    private val mode: Int,
    private val owner: ClockSkin7,
    private val context: Context
) :
    () -> Unit {
    /**
     * Mode 0 and all other modes make the same call.
     */
    override fun invoke() = when (mode) {
        0 -> ClockSkinBase.launchCityActivity(context = context)
        else -> ClockSkinBase.launchCityActivity(context = context)
    }
}
