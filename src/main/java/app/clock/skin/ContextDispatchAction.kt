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
        // All tags, known or not, call the same launch, so tag only tells instances apart.
        when (tag) {
            // launchCityActivity is an extension declared inside ClockSkin5, so it can only be
            // reached with owner in scope as its dispatch receiver.
            0 -> with(owner) { context.launchCityActivity() }
            1 -> with(owner) { context.launchCityActivity() }
            else -> with(owner) { context.launchCityActivity() }
        }
    }
}
