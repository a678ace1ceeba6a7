/*
 * Callable action that launches the city activity through ClockSkinBase with the held context,
 * whatever the variant value is.
 */
package app.clock.skin

import android.content.Context

class ClockSkinAction(val skin: ClockSkin6, val context: Context, val variant: Int) :
    () -> Unit {
    override fun invoke() {
        when (this.variant) {
            0 -> {
                ClockSkinBase.launchCityActivity(this.context)
            }
            else -> {
                ClockSkinBase.launchCityActivity(this.context)
            }
        }
    }
}
