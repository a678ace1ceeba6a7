/*
 * Callback that holds a Context and opens the city activity through ClockSkinBase when invoked.
 */
package app.clock.skin

import android.content.Context

class ContextRunnable(
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { ClockSkinBase.launchCityActivity(context) }
            else -> { ClockSkinBase.launchCityActivity(context) }
        }
    }
}
