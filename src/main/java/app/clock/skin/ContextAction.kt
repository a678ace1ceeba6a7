package app.clock.skin

import android.content.Context

/** Click action of a clock skin; every mode does the same. */
class ContextAction(
        val owner: ClockSkin2,
        val context: Context,
        val mode: Int
) : () -> Unit {
        override fun invoke() {
            // Every mode, including unknown values, launches the city activity with [context];
            // [owner] is never read here.
            when (mode) {
                0 -> ClockSkinBase.launchCityActivity(context)
                else -> ClockSkinBase.launchCityActivity(context)
            }
        }
    }
