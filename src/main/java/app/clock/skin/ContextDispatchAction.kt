/*
 * Adapts opening the city screen to a no-argument function, so it can be passed wherever a () ->
 * Unit callback is expected.
 */
package app.clock.skin

import android.content.Context

class ContextDispatchAction(
    val owner: ClockSkin5,
    val context: Context,
    val tag: Int,
) : Function0<Unit> {
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Every tag, including unknown ones, launches the same city activity with the stored
        // context.
        when (tag) {
            0 -> ClockSkinBase.launchCityActivity(context)
            1 -> ClockSkinBase.launchCityActivity(context)
            else -> ClockSkinBase.launchCityActivity(context)
        }
    }
}
